/*
 * Holds response metadata: four strings declared non-null plus an optional lock TTL read from
 * tfaTempLockTtl. The four-argument constructor leaves that TTL null.
 */
package com.evdedor.android.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class MetaData {

    @SerializedName("code")
    @NonNull
    private final String code;

    @SerializedName("statusCode")
    @NonNull
    private final String statusCode;

    @SerializedName("requestId")
    @NonNull
    private final String requestId;

    @SerializedName("message")
    @NonNull
    private final String message;

    /**
     * A boxed Long, so an absent value stays null instead of becoming 0.
     */
    @SerializedName("tfaTempLockTtl")
    @Nullable
    private final Long tfaTempLockTtl;


    public MetaData(@NonNull String code,
                    @NonNull String statusCode,
                    @NonNull String requestId,
                    @NonNull String message,
                    @Nullable Long tfaTempLockTtl) {
        this.code = code;
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.message = message;
        this.tfaTempLockTtl = tfaTempLockTtl;
    }

    public MetaData(@NonNull String code, @NonNull String statusCode, @NonNull String requestId, @NonNull String message) {
        // Delegates with a null TTL, so getTfaTempLockTtl returns null for objects built this way.
        this(code, statusCode, requestId, message, null);
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getStatusCode() {
        return statusCode;
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Nullable
    public Long getTfaTempLockTtl() {
        return tfaTempLockTtl;
    }
}
