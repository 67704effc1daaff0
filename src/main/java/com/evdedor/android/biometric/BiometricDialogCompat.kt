/*
 * Shows a bottom sheet for a fingerprint prompt. The caller updates its status text and colour
 * while authentication runs. Its cancel button closes the sheet and reports cancellation to the
 * callback.
 */
package com.evdedor.android.biometric

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evdedor.android.R
import com.evdedor.android.databinding.IncludeBiometricBottomSheetBinding

class BiometricDialogCompat(
    context: Context,
    private val biometricCallback: BiometricCallback,
) : BottomSheetDialog(context, R.style.BiometricBottomSheetDialogTheme), View.OnClickListener {
    private var _binding: IncludeBiometricBottomSheetBinding? = null
    /**
     * Throws if read while the backing field is null; the init block fills it during construction,
     * so it is set for the dialog's whole life.
     */
    val binding: IncludeBiometricBottomSheetBinding get() = _binding!!

    init {
        // Runs in the constructor, so binding and the cancel listener are ready as soon as the
        // dialog object exists.
        setDialogView()
    }

    private fun setDialogView() {
        _binding = IncludeBiometricBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.biometricPromptCancelBtn.setOnClickListener(this)
    }

    fun updateStatus(text: CharSequence?) {
        binding.biometricPromptStatus.text = text
    }

    fun updateStatusColor(color: Int) {
        binding.biometricPromptStatus.setTextColor(color)
    }

    override fun onClick(view: View) {
        dismiss()
        biometricCallback.onAuthenticationCancelled()
    }
}
