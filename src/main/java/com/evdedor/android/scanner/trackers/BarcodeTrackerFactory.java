package com.evdedor.android.scanner.trackers;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives each barcode the detector starts tracking its own tracker, which reports it to the hosting
 * activity. The context must implement BarcodeGraphicTracker.BarcodeUpdateListener.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private final Context mContext;

    public BarcodeTrackerFactory(Context context) {
        mContext = context;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new BarcodeGraphicTracker(mContext);
    }
}
