/*
 * Lets Dagger obtain the database on request: get() pulls a Context from contextProvider and
 * passes it with the held DataModule to the static providesDatabase.
 */
package com.evdedor.android.core.modules;

import android.content.Context;

import com.evdedor.android.core.database.EvdeDorDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EvdeDorDatabase, which DataModule builds from a Context.
 */
public final class DataModule_ProvidesDatabaseFactory implements Factory<EvdeDorDatabase> {
  private final DataModule module;

  /**
   * A Provider, so the Context is looked up only when get() runs and not when this factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidesDatabaseFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvdeDorDatabase get() {
    // Each call runs the module method again; any single shared database must come from the module
    // or from scoping applied outside this class.
    return providesDatabase(module, contextProvider.get());
  }

  public static DataModule_ProvidesDatabaseFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if providesDatabase returns null for the given Context.
   */
  public static EvdeDorDatabase providesDatabase(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabase(context));
  }
}
