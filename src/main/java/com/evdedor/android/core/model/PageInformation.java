/*
 * Holds pagination figures and optional links for one page of results. The JSON keys
 * totalPageCount and totalRecordCount map onto pageCount and totalRecordCount. The numbers are
 * stored exactly as received, and no check ties page, pageSize and the totals together.
 */
package com.evdedor.android.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PageInformation {

    @SerializedName("page")
    private final int page;

    @SerializedName("pageSize")
    private final int pageSize;

    /**
     * Field names differ from the JSON keys, so renaming the field is safe while changing the
     * annotation breaks parsing.
     */
    @SerializedName("totalPageCount")
    private final int pageCount;

    @SerializedName("totalRecordCount")
    private final int totalRecordCount;

    /**
     * Null when the response carries no links object.
     */
    @Nullable
    @SerializedName("links")
    private final Links links;

    public PageInformation(int page, int pageSize, int pageCount, int totalRecordCount, @Nullable Links links) {
        this.page = page;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
        this.totalRecordCount = totalRecordCount;
        this.links = links;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    @Nullable
    public Links getLinks() {
        return links;
    }
}
