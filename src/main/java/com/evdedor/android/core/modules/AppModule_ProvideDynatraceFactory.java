/*
 * Adapts AppModule.provideDynatrace to Dagger's Factory interface, so each get() call asks the
 * held module for a WMDynatrace.
 */
package com.evdedor.android.core.modules;

import com.evdedor.android.analytics.WMDynatrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDynatraceFactory implements Factory<WMDynatrace> {
  private final AppModule module;

  public AppModule_ProvideDynatraceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WMDynatrace get() {
    return provideDynatrace(module);
  }

  public static AppModule_ProvideDynatraceFactory create(AppModule module) {
    return new AppModule_ProvideDynatraceFactory(module);
  }

  /**
   * Static path callers can use without a factory object; checkNotNullFromProvides throws
   * NullPointerException when the module returns null, so null never reaches an injection site.
   */
  public static WMDynatrace provideDynatrace(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynatrace());
  }
}
