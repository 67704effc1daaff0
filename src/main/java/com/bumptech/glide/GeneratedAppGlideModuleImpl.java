/*
 * Plugs the app's module into Glide. Options, registered components and the manifest-parsing
 * choice are forwarded to one EvdeDorGlideModule created at construction, no library module is
 * excluded, and request managers are built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.evdedor.android.EvdeDorGlideModule;
import com.evdedor.android.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * The app's annotation-generated Glide module, which Glide loads by name. It delegates to
 * EvdeDorGlideModule and makes every RequestManager a GlideRequests, so GlideApp's casts hold.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final EvdeDorGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new EvdeDorGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty, so no module class is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // Each call returns a new factory, and build passes its four arguments unchanged to the
    // GlideRequests constructor.
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      @NonNull
      public RequestManager build(@NonNull Glide glide,
          @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
          @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode,
          @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
