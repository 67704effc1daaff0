/*
 * Lays out one SurfaceView child, scaled and centred so that it covers the whole view, and starts
 * a CameraSource on that surface. Starting needs two events, in either order. A start call with a
 * source sets mStartRequested, and the surface callback sets mSurfaceAvailable. startIfReady runs
 * after each of these and on every layout, and starts the source only when both flags are set.
 * After starting, it requests a layout so the child can be resized to the now-known preview size.
 */
package com.evdedor.android.scanner.camera;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

import timber.log.Timber;

/**
 * Shows the camera preview of a CameraSource on a SurfaceView that fills this view, keeping the
 * preview's aspect ratio. The source starts once both start() was called and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView mSurfaceView;
    private boolean mStartRequested;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. The source is not started without it
     * because the source draws into the surface holder.
     */
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartRequested = false;
        mSurfaceAvailable = false;

        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public void start(CameraSource cameraSource) throws IOException {
        // With null, the current source is stopped, the field becomes null and no start is
        // requested.
        if (cameraSource == null) {
            stop();
        }

        mCameraSource = cameraSource;

        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    /**
     * Clearing the field makes later stop or release calls do nothing until start supplies a new
     * source.
     */
    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable) {
            mCameraSource.start(mSurfaceView.getHolder());
            // Clearing the request makes later layouts and surface callbacks skip the start, so
            // each start call starts the source at most once.
            mStartRequested = false;
            // The preview size may only be known after start, and a new layout pass applies it.
            requestLayout();
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                Timber.e(se, "Do not have permission to start the camera");
            } catch (IOException e) {
                Timber.e(e, "Could not start camera source.");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        // The camera delivers landscape frames; in portrait the preview's width and height swap.
        int previewWidth = layoutWidth;
        int previewHeight = layoutHeight;
        if (mCameraSource != null) {
            Size size = mCameraSource.getPreviewSize();
            if (size != null) {
                // In portrait the frame's dimensions are swapped, e.g. a 1280x720 preview counts
                // as 720 wide and 1280 high.
                boolean portrait = getResources().getConfiguration().orientation
                        == android.content.res.Configuration.ORIENTATION_PORTRAIT;
                previewWidth = portrait ? size.getHeight() : size.getWidth();
                previewHeight = portrait ? size.getWidth() : size.getHeight();
            }
        }

        // Scale to fill the whole view, cropping the overflow rather than leaving bars.
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        if (previewWidth > 0 && previewHeight > 0) {
            float widthRatio = (float) layoutWidth / (float) previewWidth;
            float heightRatio = (float) layoutHeight / (float) previewHeight;
            // The larger ratio makes the child at least as large as the view on both sides. E.g. a
            // 1080x2160 view and a 720x1280 preview give ratios 1.5 and 1.6875, so the child is
            // 1215x2160 and offsetX is (1080-1215)/2 = -67, cropping 67 and 68 pixels at the
            // sides.
            float ratio = Math.max(widthRatio, heightRatio);
            childWidth = Math.round(previewWidth * ratio);
            childHeight = Math.round(previewHeight * ratio);
        }
        int offsetX = (layoutWidth - childWidth) / 2;
        int offsetY = (layoutHeight - childHeight) / 2;

        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(offsetX, offsetY, offsetX + childWidth, offsetY + childHeight);
        }

        try {
            startIfReady();
        } catch (SecurityException se) {
            Timber.e(se, "Do not have permission to start the camera");
        } catch (IOException e) {
            Timber.e(e, "Could not start camera source.");
        }
    }
}
