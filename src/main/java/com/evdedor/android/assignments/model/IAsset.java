/*
 * Read-only contract for an asset: identity, naming, MIME type, URI and whether an upload is in
 * progress.
 */
package com.evdedor.android.assignments.model;

public interface IAsset {
    String getDescription();

    Long getId();

    String getName();

    boolean isUploading();

    String getUri();

    String getMimeType();

    String getUuid();
}
