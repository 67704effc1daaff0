/*
 * Builds a RateReviewController through AppModule from a Context that contextProvider supplies.
 * The Context is requested only when get() runs, not when the factory is constructed, so creating
 * the factory does not resolve a Context.
 */
package com.evdedor.android.core.modules;

import android.content.Context;

import com.evdedor.android.ratereview.RateReviewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRateReviewControllerFactory implements Factory<RateReviewController> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRateReviewControllerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateReviewController get() {
    // The Context is resolved first and then passed to the module; a fresh lookup on
    // contextProvider happens on every call.
    return providesRateReviewController(module, contextProvider.get());
  }

  public static AppModule_ProvidesRateReviewControllerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesRateReviewControllerFactory(module, contextProvider);
  }

  /**
   * Rejects a null controller from the module with NullPointerException via
   * checkNotNullFromProvides.
   */
  public static RateReviewController providesRateReviewController(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRateReviewController(context));
  }
}
