/*
 * Builds, starts, stops and releases the camera pipeline for ScannerActivity, and turns a
 * detection into the activity's result. The detector feeds a multi-processor built from the
 * activity-backed tracker factory. The camera source wraps that detector and is shown in the
 * binding's preview view.
 */
package com.evdedor.android.scanner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.evdedor.android.scanner.trackers.BarcodeTrackerFactory
import java.io.IOException

class ScannerController(private val activity: ScannerActivity) {

    companion object

    private var cameraSource: CameraSource? = null

    @SuppressLint("CallNeedsPermission")
    fun createCameraSource() {
        createCameraSource(ScannerMode.BARCODE)
    }

    @SuppressLint("CallNeedsPermission")
    fun createCameraSource(scannerMode: ScannerMode) {

        // This is exhaustive over ScannerMode, which only has BARCODE.
        val detector = when (scannerMode) {
            ScannerMode.BARCODE -> {
                val detector = BarcodeDetector.Builder(activity).build()
                detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(activity)).build())
                detector
            }
        }

        // The operational state is queried but not acted upon
        detector.isOperational

        cameraSource = CameraSource.Builder(activity, detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(true)
                .build()
    }

    @SuppressLint("MissingPermission")
    fun startCameraSource() {
        // If the preview fails to start with an IOException, the source is released and cleared,
        // so later resumes start nothing.
        cameraSource?.let { cameraSource ->
            try {
                activity.binding.cameraSourcePreview.start(cameraSource)
            } catch (e: IOException) {
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    fun stopCameraSource() {
        activity.binding.cameraSourcePreview.stop()
    }

    fun destroyCameraSource() {
        // This releases the preview view. The cameraSource field itself is not cleared here.
        activity.binding.cameraSourcePreview.release()
    }

    fun onBarcodeDetected(barcode: Barcode?) {
        // A null barcode is ignored. A non-null one is returned under the "barcode" extra with
        // RESULT_OK, and the activity finishes.
        if (barcode != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("barcode", barcode)
            activity.setResult(Activity.RESULT_OK, returnIntent)
            activity.finish()
        }
    }


}
