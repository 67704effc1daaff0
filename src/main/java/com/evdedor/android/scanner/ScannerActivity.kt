/*
 * Hosts a full-screen back-camera scanner that returns the first detected barcode to its caller.
 * The activity owns the view binding and lifecycle hooks. ScannerController owns the CameraSource.
 * The permission dispatcher decides when the camera source is built.
 */
package com.evdedor.android.scanner

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import com.google.android.gms.vision.barcode.Barcode
import com.evdedor.android.R
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.databinding.ActivityBarcodeOcrScannerBinding
import com.evdedor.android.scanner.trackers.BarcodeGraphicTracker

class ScannerActivity : BaseActivity(), BarcodeGraphicTracker.BarcodeUpdateListener {

    companion object

    /**
     * Lazy so the root view exists before getRootView is called. ScannerController also reads the
     * preview from it.
     */
    val binding by lazy {
        ActivityBarcodeOcrScannerBinding.inflate(layoutInflater)
    }

    private var controller: ScannerController? = null

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        toolbar.navigationIcon = null
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.scanner_title)

        // This must come before the permission check, because createCameraSource and the
        // permission callback both go through the controller.
        controller = ScannerController(this)

        // This builds the source at once if the camera is already granted. Otherwise it only
        // requests the permission and leaves the source null.
        createCameraSourceWithPermissionCheck()
    }

    @SuppressLint("MissingPermission")
    fun createCameraSource() {
        controller?.createCameraSource()
    }

    /**
     * Detections are forwarded to the controller, which ends the activity with the barcode as the
     * result.
     */
    override fun onBarcodeDetected(barcode: Barcode?) {
        controller?.onBarcodeDetected(barcode)
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument extension from the dispatcher builds the camera source only if the
        // camera request was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // This does nothing while no camera source has been created, such as before the permission
        // is granted.
        controller?.startCameraSource()
    }

    override fun onPause() {
        super.onPause()
        controller?.stopCameraSource()
    }

    override fun onDestroy() {
        super.onDestroy()
        controller?.destroyCameraSource()
        // Dropping the controller makes the later null-safe lifecycle calls into no-ops.
        controller = null
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getSnackBarParentId(): Int {
        return R.id.scanner_container
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the scanner without setting a result.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

}
