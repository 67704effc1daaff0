/*
 * Offers AppModule.providesRxBus through Dagger's Factory interface, calling the module on each
 * get().
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.core.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvidesRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return providesRxBus(module);
  }

  public static AppModule_ProvidesRxBusFactory create(AppModule module) {
    return new AppModule_ProvidesRxBusFactory(module);
  }

  /**
   * No instance is kept here, so sharing one RxBus relies on the module or on scoping outside this
   * class; a null result throws NullPointerException.
   */
  public static RxBus providesRxBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRxBus());
  }
}
