/*
 * Lets option chains keep the GlideOptions type: each method calls the same RequestOptions method
 * and casts the result back, adding no state or logic of its own. The casts rely on the superclass
 * returning this object or a clone of it, and Object.clone keeps the runtime class, so either
 * result is a GlideOptions. Instances of this class are what GlideRequests stores as its options.
 */
package com.evdedor.android;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose builder methods return {@code GlideOptions} so calls can be chained.
 */
public final class GlideOptions extends RequestOptions {
  /**
   * Scales the loaded size by the factor; for example, 0.5 on a 200 by 100 target loads at 100 by
   * 50.
   */
  @NonNull
  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public GlideOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideOptions) super.useAnimationPool(useAnimationPool);
  }

  /**
   * When true, a load that finds nothing in the memory or disk cache fails instead of fetching the
   * source.
   */
  @NonNull
  @Override
  public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @NonNull
  @Override
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @NonNull
  @Override
  public GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  public GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @NonNull
  @Override
  public GlideOptions theme(@NonNull Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @NonNull
  @Override
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * A fixed width and height in pixels replace the size measured from the target view.
   */
  @NonNull
  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @NonNull
  @Override
  public GlideOptions signature(@NonNull Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  /**
   * Returns a separate copy, so changing the copy leaves this object's settings as they were.
   */
  @NonNull
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @NonNull
  @Override
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @NonNull
  @Override
  public GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @NonNull
  @Override
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * The optional transforms are skipped for resource types they cannot apply to, whereas the
   * non-optional forms, such as fitCenter below, require the transform to apply.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * Copies the settings that other has changed onto this object, so values that other never set
   * keep their current values here.
   */
  @NonNull
  @Override
  public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  /**
   * After lock, changes to this object are refused unless autoClone was called; in that case each
   * change acts on a copy.
   */
  @NonNull
  @Override
  public GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  @NonNull
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
