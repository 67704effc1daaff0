/*
 * Immutable, parcelable pair of nullable amount strings. Gson reads and writes them under the keys
 * amount1 and amount2 through the adapter that typeAdapter returns, and instances are made with
 * the builder.
 */
package com.evdedor.android.taxpayment.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class VerifyRequest implements Parcelable {

    /**
     * The amounts stay strings, so their text passes to JSON unchanged, with no numeric rounding
     * or reformatting.
     */
    @Nullable
    @SerializedName("amount1")
    public abstract String amount1();

    @Nullable
    @SerializedName("amount2")
    public abstract String amount2();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder amount1(@Nullable String amount1);

        public abstract Builder amount2(@Nullable String amount2);

        public abstract VerifyRequest build();
    }

    public static TypeAdapter<VerifyRequest> typeAdapter(Gson gson) {
        return new AutoValue_VerifyRequest.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_VerifyRequest.Builder();
    }
}
