/*
 * Receives tracking callbacks for barcodes from the vision detector and forwards only the first
 * detection of each tracked barcode to a listener, which must be the Context given at
 * construction. Updates, missed frames and the end of tracking are ignored, so a barcode that
 * stays in view is reported once.
 */
package com.evdedor.android.scanner.trackers;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Tracker that passes newly detected barcodes to the hosting activity.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {
    private BarcodeUpdateListener mBarcodeUpdateListener;

    /**
     * Fails at construction with a RuntimeException when the context is not a listener, so
     * onNewItem never runs without one.
     */
    BarcodeGraphicTracker(Context context) {
        if (context instanceof BarcodeUpdateListener) {
            mBarcodeUpdateListener = (BarcodeUpdateListener) context;
        } else {
            throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
        }
    }

    /**
     * Reports a newly detected barcode to the listener.
     */
    @Override
    public void onNewItem(int id, Barcode item) {
        // The tracking id is dropped; only the barcode itself reaches the listener.
        mBarcodeUpdateListener.onBarcodeDetected(item);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        // Do nothing
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        // Do nothing
    }

    @Override
    public void onDone() {
        // Do nothing
    }

    /**
     * Implemented by the hosting activity to receive each newly tracked barcode.
     */
    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode item);
    }
}
