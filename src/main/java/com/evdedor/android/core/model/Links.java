/*
 * Holds the optional navigation URLs of a paginated response, read from the JSON keys next, prev,
 * first and last.
 */
package com.evdedor.android.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Links {

    /**
     * Any of these can be null, for example next on the last page, or when the key is absent.
     */
    @SerializedName("next")
    private final String nextLink;

    @SerializedName("prev")
    private final String prevLink;

    @SerializedName("first")
    private final String firstLink;

    @SerializedName("last")
    private final String lastLink;

    public Links(@Nullable String nextLink, @Nullable String prevLink, @Nullable String firstLink, @Nullable String lastLink) {
        this.nextLink = nextLink;
        this.prevLink = prevLink;
        this.firstLink = firstLink;
        this.lastLink = lastLink;
    }

    @Nullable
    public String getNextLink() {
        return nextLink;
    }

    @Nullable
    public String getPrevLink() {
        return prevLink;
    }

    @Nullable
    public String getFirstLink() {
        return firstLink;
    }

    @Nullable
    public String getLastLink() {
        return lastLink;
    }
}
