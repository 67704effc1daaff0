/*
 * The module's providesService receives two API services, a database service, a Retrofit, a
 * Firebase instance-id helper and a WMDynatrace. get() forwards them in that same order, so
 * argument position is what ties each provider to its parameter. create and the constructor take
 * the same seven arguments and only store them. The static providesService lets a caller that
 * already holds the six values skip the providers.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.analytics.WMDynatrace;
import com.evdedor.android.core.database.EvdeDorDatabaseService;
import com.evdedor.android.core.firebase.FirebaseInstanceIdHelper;
import com.evdedor.android.core.network.EvdeDorAPIService;
import com.evdedor.android.core.network.EvdeDorV3APIService;
import com.evdedor.android.core.service.EvdeDorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Assembles EvdeDorService from six dependencies. Each get() resolves all six providers again
 * and calls the module, and this class caches nothing.
 */
public final class NetworkModule_ProvidesServiceFactory implements Factory<EvdeDorService> {
  /**
   * Holds the module instance whose providesService builds the result. It is called once per
   * get().
   */
  private final NetworkModule module;

  private final Provider<EvdeDorAPIService> apiServiceProvider;

  private final Provider<EvdeDorV3APIService> v3ApiServiceProvider;

  private final Provider<EvdeDorDatabaseService> dbServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FirebaseInstanceIdHelper> firebaseInstanceIdHelperProvider;

  private final Provider<WMDynatrace> dynatraceProvider;

  /**
   * Stores the providers without calling any of them, so resolution waits until get().
   */
  public NetworkModule_ProvidesServiceFactory(
      NetworkModule module,
      Provider<EvdeDorAPIService> apiServiceProvider,
      Provider<EvdeDorV3APIService> v3ApiServiceProvider,
      Provider<EvdeDorDatabaseService> dbServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseInstanceIdHelper> firebaseInstanceIdHelperProvider,
      Provider<WMDynatrace> dynatraceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.v3ApiServiceProvider = v3ApiServiceProvider;
    this.dbServiceProvider = dbServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.firebaseInstanceIdHelperProvider = firebaseInstanceIdHelperProvider;
    this.dynatraceProvider = dynatraceProvider;
  }

  @Override
  public EvdeDorService get() {
    // Java evaluates these arguments left to right, so apiServiceProvider runs first and
    // dynatraceProvider last. If one throws, the providers after it are never called and the
    // module is not reached.
    return providesService(
        module,
        apiServiceProvider.get(),
        v3ApiServiceProvider.get(),
        dbServiceProvider.get(),
        retrofitProvider.get(),
        firebaseInstanceIdHelperProvider.get(),
        dynatraceProvider.get());
  }

  /**
   * Only wraps the constructor, so no provider is resolved when the factory is created.
   */
  public static NetworkModule_ProvidesServiceFactory create(
      NetworkModule module,
      Provider<EvdeDorAPIService> apiServiceProvider,
      Provider<EvdeDorV3APIService> v3ApiServiceProvider,
      Provider<EvdeDorDatabaseService> dbServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseInstanceIdHelper> firebaseInstanceIdHelperProvider,
      Provider<WMDynatrace> dynatraceProvider) {
    return new NetworkModule_ProvidesServiceFactory(
        module,
        apiServiceProvider,
        v3ApiServiceProvider,
        dbServiceProvider,
        retrofitProvider,
        firebaseInstanceIdHelperProvider,
        dynatraceProvider);
  }

  public static EvdeDorService providesService(
      NetworkModule instance,
      EvdeDorAPIService apiService,
      EvdeDorV3APIService v3ApiService,
      EvdeDorDatabaseService dbService,
      Retrofit retrofit,
      FirebaseInstanceIdHelper firebaseInstanceIdHelper,
      WMDynatrace dynatrace) {
    // A null from the module throws NullPointerException here, so EvdeDorService consumers never
    // see null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesService(
            apiService, v3ApiService, dbService, retrofit, firebaseInstanceIdHelper, dynatrace));
  }
}
