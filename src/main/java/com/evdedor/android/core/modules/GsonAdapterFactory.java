package com.evdedor.android.core.modules;

import com.google.gson.TypeAdapterFactory;

/**
 * Entry point to the generated Gson type adapters for AutoValue classes.
 */
public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    /**
     * Each call returns a new factory, ready to pass to GsonBuilder.registerTypeAdapterFactory.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_GsonAdapterFactory();
    }
}
