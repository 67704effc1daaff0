/*
 * Wraps an API payload with its metadata, optional pagination and optional typed results. The
 * constructor sets only the first three, while internalCreatedDate is a mutable stamp, serialized
 * under its own key, that is set afterwards.
 */
package com.evdedor.android.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class APIResponse<T> {

    @SerializedName("meta")
    private final MetaData metaData;

    /**
     * Null when the response is not paginated or when the key is missing from the JSON.
     */
    @Nullable
    @SerializedName("pagination")
    private final PageInformation pageInformation;

    @Nullable
    @SerializedName("results")
    private final T results;

    /**
     * Left null by the constructor, so it is non-null only after setInternalCreatedDate runs or
     * when the JSON carried the key.
     */
    @SerializedName("internalCreatedDate")
    private Date internalCreatedDate;

    /**
     * The nullness annotations are lint hints and are not checked here, so a null metaData is
     * stored as-is.
     */
    public APIResponse(@NonNull MetaData metaData, @Nullable PageInformation pageInformation, @Nullable T results) {
        this.metaData = metaData;
        this.pageInformation = pageInformation;
        this.results = results;
    }

    @NonNull
    public MetaData getMetaData() {
        return metaData;
    }

    @Nullable
    public PageInformation getPageInformation() {
        return pageInformation;
    }

    @Nullable
    public T getResults() {
        return results;
    }

    public Date getInternalCreatedDate() {
        return internalCreatedDate;
    }

    public void setInternalCreatedDate(Date internalCreatedDate) {
        this.internalCreatedDate = internalCreatedDate;
    }
}
