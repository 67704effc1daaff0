/*
 * Serializes an upload object to JSON with a placeholder where the file content belongs, then
 * fills that gap with the file as Base64 while writing the request. createUploadObject runs from
 * the constructor and builds the object that holds the placeholder. writeTo splits the JSON around
 * the placeholder and writes the first part, then the encoded file in 2048-byte chunks, then the
 * rest. Progress goes to the main thread as ProgressUpdater runnables, which turn byte counts into
 * a percentage and post a ProgressUpdateEvent on the injected RxBus.
 */
package com.evdedor.android.core.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.evdedor.android.EvdeDorApplication;
import com.evdedor.android.assignmentdetails.events.ProgressUpdateEvent;
import com.evdedor.android.assignments.model.FileUpload;
import com.evdedor.android.core.RxBus;
import com.evdedor.android.utils.NetworkUtils;
import com.evdedor.external.android.core.network.Base64InputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

import timber.log.Timber;

/**
 * Streams a file as Base64 inside a JSON upload object, reporting progress on the main thread.
 */
public class FileUploadRequestBody extends RequestBody {
    @Inject
    RxBus rxBus;

    Gson gson = NetworkUtils.buildGson();

    private final Long id;
    private final String name;
    private final String description;
    protected Object objectToUpload;
    protected final File file;

    public FileUploadRequestBody(Long id, String name, String description, File file) {
        this.id = id;
        this.name = name;
        this.description = description;

        this.file = file;

        EvdeDorApplication.getInstance().getAppComponent().inject(this);
        // This runs after id, name and description are assigned. A subclass override runs before
        // the subclass's own fields are initialized. Its JSON must still contain the placeholder
        // text, or writeTo fails in substring.
        createUploadObject();
    }

    protected void createUploadObject() {
        objectToUpload = FileUpload.create(
                name,
                description,
                "XXX-TOKEN-XXX"
        );
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Handler handler = new Handler(Looper.getMainLooper());
        long fileLengthBytes = file.length();

        byte[] buffer = new byte[2048];
        // flags 2: encode without line wrapping
        Base64InputStream inputStream = null;

        try {
            inputStream = new Base64InputStream(
                    new FileInputStream(file),
                    2,
                    true
            );
            String jsonAsString = gson.toJson(objectToUpload);

            // When the sink is an in-memory okio Buffer, the body is written without posting any
            // progress events.
            boolean proxying = sink instanceof Buffer;

            // Split the JSON around the placeholder so the file content can be streamed in its place
            String firstSegment = jsonAsString.substring(0, jsonAsString.indexOf("XXX-TOKEN-XXX"));
            // 13 is the length of the placeholder, so this keeps everything after it. If the
            // placeholder is absent, indexOf returns -1 and the substring calls throw
            // StringIndexOutOfBoundsException.
            String secondSegment = jsonAsString.substring(jsonAsString.indexOf("XXX-TOKEN-XXX") + 13);
            sink.writeString(firstSegment, Charset.defaultCharset());

            int read;
            long uploadedBytes = 0L;

            while ((read = inputStream.read(buffer)) != -1) {
                // update progress on UI thread
                if (!proxying) {
                    // The total is the Base64 length of the file: a 10-byte file gives (10 + 2) /
                    // 3 * 4 = 16. The posted count is taken before this chunk is added to it.
                    handler.post(new ProgressUpdater(uploadedBytes, (fileLengthBytes + 2) / 3 * 4));
                    uploadedBytes += read;
                }
                sink.write(buffer, 0, read);
            }

            sink.writeString(secondSegment, Charset.defaultCharset());

            //Report completion
            if (!proxying) {
                // Completion uses the raw file length for both values, which gives 100%.
                handler.post(new ProgressUpdater(fileLengthBytes, fileLengthBytes));
            }

        } catch (FileNotFoundException e) {
            Timber.e(e, "Error writing file to post");

            //Signal the failure with a progress of -1
            handler.post(new ProgressUpdater(-1L, fileLengthBytes));
            // Rethrowing makes the HTTP call fail after listeners have received -1. Other
            // IOExceptions propagate without a progress event.
            throw e;

        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    private class ProgressUpdater implements Runnable {

        private long uploaded;
        private long total;

        public ProgressUpdater(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            ProgressUpdateEvent event = new ProgressUpdateEvent(id, 0);
            if (uploaded == -1 || total == 0) {
                event.setProgress(-1);
            } else {
                // Example: 1024 of 4096 gives 1024 * 100 / 4096 = 25. An uploaded value of -1 or a
                // zero total gives progress -1 instead, which avoids dividing by zero.
                event.setProgress((int) ((uploaded * 100) / total));
            }

            rxBus.post(event);
        }
    }
}
