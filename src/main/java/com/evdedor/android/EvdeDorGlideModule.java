/*
 * Marks the app-wide Glide module for annotation processing, without changing any Glide defaults.
 */
package com.evdedor.android;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class EvdeDorGlideModule extends AppGlideModule {
}
