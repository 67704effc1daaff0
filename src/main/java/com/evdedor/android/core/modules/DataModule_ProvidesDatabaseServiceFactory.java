/*
 * Produces EvdeDorDatabaseService by first resolving an EvdeDorDatabase from dbProvider and then
 * handing it to DataModule.providesDatabaseService. Asking for a service therefore also asks for a
 * database, building one if dbProvider does not reuse an existing instance.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.database.EvdeDorDatabase;
import com.evdedor.android.core.database.EvdeDorDatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EvdeDorDatabaseService, which wraps the EvdeDorDatabase that dbProvider gives.
 */
public final class DataModule_ProvidesDatabaseServiceFactory implements Factory<EvdeDorDatabaseService> {
  private final DataModule module;

  /**
   * Kept as a Provider so the database is not touched until a service is requested; it is not
   * stored between calls.
   */
  private final Provider<EvdeDorDatabase> dbProvider;

  public DataModule_ProvidesDatabaseServiceFactory(DataModule module,
      Provider<EvdeDorDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public EvdeDorDatabaseService get() {
    // The database is fetched before the module call on every get(), so two services from this
    // factory share a database only if dbProvider returns the same one.
    return providesDatabaseService(module, dbProvider.get());
  }

  public static DataModule_ProvidesDatabaseServiceFactory create(DataModule module,
      Provider<EvdeDorDatabase> dbProvider) {
    return new DataModule_ProvidesDatabaseServiceFactory(module, dbProvider);
  }

  public static EvdeDorDatabaseService providesDatabaseService(DataModule instance,
      EvdeDorDatabase db) {
    // Rejects a null service from the module with NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesDatabaseService(db));
  }
}
