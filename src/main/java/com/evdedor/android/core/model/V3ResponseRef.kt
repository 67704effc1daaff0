/*
 * Generic holder that Gson fills from a JSON "reference" field.
 */
package com.evdedor.android.core.model

import com.google.gson.annotations.SerializedName

class V3ResponseRef<T>(@SerializedName("reference") val data: T)
