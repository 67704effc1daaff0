/*
 * Opens the local copy of an asset when one exists. Otherwise it fetches a download URI from the
 * backend and queues the file with the system DownloadManager into the asset's external path. Two
 * maps link each asset uuid to its download id and back; put and remove keep them in step and
 * mirror them to a preference string set of "uuid id" entries. loadSharedPrefs rebuilds the maps
 * from that set after a restart. A new download for a uuid is skipped while its earlier one is
 * still pending. Each content URI granted to a viewer app is recorded and revoked when the
 * observed lifecycle reaches ON_DESTROY, so the service must be added as an observer.
 */
package com.evdedor.android.core.service;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evdedor.android.R;
import com.evdedor.android.assignments.model.IAsset;
import com.evdedor.android.preferences.PreferenceProvider;
import com.evdedor.android.utils.FileUtils;
import com.evdedor.android.utils.IntentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AssetService implements LifecycleObserver {

    /**
     * Maps an asset uuid to its DownloadManager id. It is the source that saveSharedPrefs writes
     * out and that isDownloading(String) reads.
     */
    private final HashMap<String, Long> uuidMap = new HashMap<>();
    /**
     * The reverse of uuidMap, so a download id that is done can be traced back to its uuid in
     * remove.
     */
    private final HashMap<Long, String> downloadIdMap = new HashMap<>();
    /**
     * Content URIs whose read permission was granted to a viewer app. Each entry is revoked in
     * onActivityDestroy.
     */
    private List<Uri> uriPermissionList = new ArrayList<>();
    protected final DownloadManager downloadManager;
    protected final Context context;

    public AssetService(final Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.context = context;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * A local file wins and is opened at once. Otherwise two calls run in a chain: signinWebview,
     * then getAsset with that result and the asset uuid, whose URI goes to downloadAsset without a
     * cookie. A failure at either step logs and shows the same network-error toast.
     */
    public void downloadOrOpenAsset(IAsset asset, EvdeDorService evdeDorService) {
        final File file = getFileForAsset(asset);
        if (file != null) {
            openAttachment(file, asset);
        } else {
            // getAsset is called only after signinWebview emits, because it needs that value.
            // Results are observed on the main thread so that the toasts and the enqueue run
            // there.
            evdeDorService.signinWebview().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(signinUrl -> {
                evdeDorService.getAsset(asset.getUuid(), signinUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                uri -> downloadAsset(uri, asset, false, evdeDorService),
                                error -> {
                                    Timber.e(error, "Failure");
                                    Toast.makeText(context, R.string.fragment_requirements_network_error, Toast.LENGTH_LONG).show();
                                });
            }, error -> {
                Timber.e(error, "Failure");
                Toast.makeText(context, R.string.fragment_requirements_network_error, Toast.LENGTH_LONG).show();
            });
        }
    }

    /**
     * Restores tracking from the stored set. Each entry must have the "uuid id" form that
     * saveSharedPrefs writes. Entries whose download is still pending go back into the maps;
     * finished, failed or unknown ones are dropped through the iterator. For example, {"a 5","b
     * 7"}, where 5 is running and 7 succeeded, leaves a→5 and the set {"a 5"}.
     */
    public void loadSharedPrefs() {
        final Set<String> set = PreferenceProvider.StringSetPrefs.ASSET_DOWNLOADS.get();

        final Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            final String str = iterator.next();
            final String[] splitString = str.split(" ");
            final String uuid = splitString[0];
            final Long downloadId = Long.parseLong(splitString[1]);
            if (isDownloading(downloadId)) {
                put(uuid, downloadId);
            } else {
                iterator.remove();
            }
        }

        // This write comes after the saves made inside put, so the pruned set is what stays
        // stored.
        PreferenceProvider.StringSetPrefs.ASSET_DOWNLOADS.put(set);
    }

    /**
     * Copies the given file into the asset's external path and creates the parent folders when the
     * target does not yet exist. FileOutputStream truncates any existing copy. copyAndClose
     * handles the output stream, and try-with-resources closes the input.
     */
    public void saveFileToAssets(File file, IAsset asset) throws IOException {
        final File outFile = new File(FileUtils.externalUriStringForAsset(asset));
        if (!outFile.exists()) {
            outFile.getParentFile().mkdirs();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            FileUtils.copyAndClose(in, new FileOutputStream(outFile));
        }
    }

    /**
     * Looks up the uuid through the reverse map before removing both entries. An id that is not
     * tracked gives a null uuid, and removing that from uuidMap does nothing. The store is
     * rewritten either way.
     */
    public void remove(Long downloadId) {
        final String uuid = downloadIdMap.remove(downloadId);
        uuidMap.remove(uuid);
        saveSharedPrefs();
    }

    /**
     * Records the link in both directions and persists it right away, so a queued download
     * survives a restart.
     */
    public void put(String uuid, Long downloadId) {
        uuidMap.put(uuid, downloadId);
        downloadIdMap.put(downloadId, uuid);
        saveSharedPrefs();
    }


    /**
     * The null return for a missing file is what sends downloadOrOpenAsset down the download path.
     */
    public File getFileForAsset(IAsset asset) {
        final File outFile = new File(FileUtils.externalUriStringForAsset(asset));
        if (outFile.exists()) {
            Timber.i("File exists, opening.");
            return outFile;
        } else {
            Timber.i("File does not exist.");
            return null;
        }
    }

    /**
     * Stops tracking the id and persists the change. Whether the download succeeded is not checked
     * here.
     */
    public void finishedDownload(Long downloadId) {
        remove(downloadId);
    }

    /**
     * Returns silently when the uuid already has a download that is neither successful nor failed,
     * so repeated taps do not queue duplicates.
     */
    protected void downloadAsset(String uri, IAsset asset, boolean needsCookieAttached, EvdeDorService evdeDorService) {
        if (!isDownloading(asset.getUuid())) {
            downloadFileWithDownloadManager(uri, asset, needsCookieAttached, evdeDorService);
        }
    }

    /**
     * Rebuilds the whole set from uuidMap each time, one "uuid id" string per entry, so the store
     * always matches the map.
     */
    private void saveSharedPrefs() {
        final Set<String> set = new HashSet<>();
        for (Map.Entry<String, Long> entry : uuidMap.entrySet()) {
            set.add(entry.getKey() + " " + entry.getValue());
        }
        PreferenceProvider.StringSetPrefs.ASSET_DOWNLOADS.put(set);
    }

    /**
     * An unknown uuid gives a null id, which the overload treats as not downloading.
     */
    private boolean isDownloading(String uuid) {
        return isDownloading(uuidMap.get(uuid));
    }

    /**
     * Only a known id whose status is neither SUCCESSFUL nor FAILED counts as downloading, so
     * pending, running and paused all return true.
     */
    private boolean isDownloading(Long downloadId) {
        if (downloadId != null) {
            final int downloadStatus = getDownloadStatus(downloadId);
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL ||
                    downloadStatus == DownloadManager.STATUS_FAILED) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }


    private int getDownloadStatus(Long downloadId) {
        // Starts from SUCCESSFUL, so an id with no row in DownloadManager, for example a download
        // that was removed, counts as finished.
        int downloadStatus = DownloadManager.STATUS_SUCCESSFUL;
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        final Cursor c = getDownloadManager().query(query);
        final boolean hasRow = c.moveToFirst();

        final int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

        // Both checks are needed: moveToFirst is false when the query matches nothing, and
        // getColumnIndex returns -1 when the column is missing.
        if (hasRow && columnIndex >= 0) {
            downloadStatus = c.getInt(columnIndex);
        }
        c.close();

        return downloadStatus;
    }

    /**
     * The system notification appears while downloading and stays after completion. With
     * needsCookieAttached, the request is queued only once signinWebview emits, so the download id
     * is recorded later and not before this method returns.
     */
    private void downloadFileWithDownloadManager(String uri, IAsset asset, boolean needsCookieAttached, EvdeDorService evdeDorService) {
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(uri));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        if (needsCookieAttached) {
            // Joins every cookie with a trailing semicolon, so ["a=1","b=2"] gives the header
            // "a=1;b=2;". A null list sends an empty Cookie header.
            evdeDorService.signinWebview().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cookies -> {
                final StringBuilder builder = new StringBuilder();
                if (cookies != null) {
                    for (String cookie : cookies) {
                        builder.append(cookie);
                        builder.append(";");
                    }
                }
                request.addRequestHeader("Cookie", builder.toString());
                executeFileDownload(asset, request);
            });

        } else {
            executeFileDownload(asset, request);
        }
    }

    private void executeFileDownload(IAsset asset, DownloadManager.Request request) {
        final File file;

        // When the uuid equals the name, the path is built from the name alone through the String
        // overload. Otherwise the asset-based path is used, the same one getFileForAsset later
        // checks.
        if (asset.getUuid().equals(asset.getName())) {
            file = new File(FileUtils.externalUriStringForAsset(asset.getName()));
        } else {
            file = new File(FileUtils.externalUriStringForAsset(asset));
        }

        // DownloadManager writes to the destination URI but does not create its folders, so the
        // parent folder is made first.
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }

        request.setDestinationUri(Uri.fromFile(file));
        // enqueue returns the id that later status checks and finishedDownload use to find this
        // download.
        final Long downloadId = getDownloadManager().enqueue(request);

        put(asset.getUuid(), downloadId);
    }


    /**
     * Builds a view intent with a content URI from IntentUtils and the asset's MIME type.
     * FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity. Read
     * permission is granted before the activity starts. The URI is recorded only when a handler
     * was found; otherwise the permission is revoked right away.
     */
    private void openAttachment(File file, IAsset asset) {
        final Intent target = new Intent(Intent.ACTION_VIEW);
        final Uri contentUri = IntentUtils.getUri(context, target, file);
        target.setDataAndType(contentUri, asset.getMimeType());
        target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            IntentUtils.grantReadUriPermission(context, target, contentUri);
            context.startActivity(target);
            uriPermissionList.add(contentUri);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install appropriate application
            Toast.makeText(context, R.string.assignment_details_fragment_requirements_missing_file_handler, Toast.LENGTH_LONG).show();
            IntentUtils.revokeReadUriPermission(context, contentUri);
        }
    }

    /**
     * Revokes every recorded URI grant when the owner is destroyed. This runs only through the
     * lifecycle adapter, so the service must be registered with a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        for (Uri uri : uriPermissionList) {
            IntentUtils.revokeReadUriPermission(context, uri);
        }
    }
}
