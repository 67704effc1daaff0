/*
 * Collects a handwritten signature and returns it to the caller as a PNG file. While the pad holds
 * strokes, the submit menu item is enabled; a clear disables it again. On submit, the pad's bitmap
 * is written to the external cache directory on the IO scheduler, and the file URI is set as an OK
 * result. The activity finishes on success; on failure it stays open with RESULT_CANCELED and
 * shows a toast. Optional terms text comes from the starting intent.
 */
package com.evdedor.android.mobilesignature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.github.gcacace.signaturepad.views.SignaturePad
import com.evdedor.android.R
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.ActivitySignatureBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SignatureActivity : BaseModalActivity() {
    /**
     * Created on first access; getRootView hands out its root, and every view lookup below goes
     * through it.
     */
    val binding by lazy { ActivitySignatureBinding.inflate(layoutInflater) }

    override fun getMenuResId() = R.menu.activity_signature

    override fun getSnackBarParentId() = 0

    override fun getRootView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing or empty, the terms view keeps the text from its layout.
        val workerSignatureTerms = intent.getStringExtra(CUSTOM_SIGNATURE_TERMS_KEY)
        if (!TextUtils.isEmpty(workerSignatureTerms)) {
            binding.signatureActivityTerms.text = workerSignatureTerms
        }
        // The menu may not be inflated yet, hence the safe calls; until the first stroke or clear,
        // the item keeps whatever state the menu resource gives it.
        binding.signatureActivityPad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onSigned() {
                menu?.findItem(R.id.activity_signature_submit)?.isEnabled = true
            }
            override fun onClear() {
                menu?.findItem(R.id.activity_signature_submit)?.isEnabled = false
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when {
            id == android.R.id.home -> {
                onBackPressed()
                true
            }
            id == R.id.activity_signature_submit ->
                onSubmitClicked().let { true }
            id == R.id.activity_signature_clear ->
                binding.signatureActivityPad.clear().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onSubmitClicked() {
        // The bitmap is taken on the main thread, before the callable switches to the IO
        // scheduler.
        val bitmap = binding.signatureActivityPad.transparentSignatureBitmap
        var out: FileOutputStream? = null
        val signatureUploaded = Observable.fromCallable {
            try {
                // The file name is fixed, so each submit overwrites the previous signature file.
                val file = File(externalCacheDir, "signature.png")
                val intent = Intent()
                out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out!!)
                intent.data = Uri.fromFile(file)
                // The result is set before finish(), so the caller receives the file URI with
                // RESULT_OK.
                setResult(RESULT_OK, intent)
                true
            } catch (error: IOException) {
                Timber.e(error, "Error in saving signature image")
                false
            } finally {
                // This runs on both paths; a failure to close is only logged and does not change
                // the returned flag.
                try {
                    out?.close()
                } catch (error: IOException) {
                    Timber.e(error, "Error in saving signature image while trying to close output stream")
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A false from the callable and an error emitted by the stream both end in the same
        // failure handling; only true finishes.
        signatureUploaded.subscribe({
            if (it) finish()
            else handleUploadSignatureFailure()
        }, { handleUploadSignatureFailure() })
    }

    private fun handleUploadSignatureFailure() {
        // Replaces any OK result set by an earlier submit.
        setResult(Activity.RESULT_CANCELED)
        Toast.makeText(this@SignatureActivity, R.string.signature_activity_error, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val CUSTOM_SIGNATURE_TERMS_KEY = "CUSTOM_SIGNATURE_TERMS_KEY"
    }
}
