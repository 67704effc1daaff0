/*
 * AssetService variant that downloads from the asset's own URI and attaches sign-in cookies. It
 * still skips a uuid whose earlier download is pending.
 */
package com.evdedor.android.core.service;

import android.content.Context;

import com.evdedor.android.assignments.model.IAsset;

public class DownloadFileFromUrlService extends AssetService {

    public DownloadFileFromUrlService(final Context context) {
        super(context);
    }

    public void downloadAssetWithCookie(IAsset asset, EvdeDorService evdeDorService) {
        downloadAsset(asset.getUri(), asset, true, evdeDorService);
    }
}
