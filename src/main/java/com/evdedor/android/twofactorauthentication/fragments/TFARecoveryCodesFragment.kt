/*
 * Displays recovery codes from the fragment arguments in two numbered columns and makes the user
 * copy or download them before continuing. Downloading writes a timestamped text file on a
 * background thread, with a storage permission check below Android 11. Both paths set
 * downloadedOrCopied, which is saved with the instance state and decides whether Next continues at
 * once or first shows TFARecoveryCodesConfirmationDialogFragment, whose Continue click comes back
 * through onPositiveClicked.
 */
package com.evdedor.android.twofactorauthentication.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.evdedor.android.R.string
import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.assignmentdetails.dialog.ConfirmationDialogFragment
import com.evdedor.android.core.listeners.StateProgressBarActionListener
import com.evdedor.android.core.service.EvdeDorService
import com.evdedor.android.databinding.FragmentTfaRecoveryCodesBinding
import com.evdedor.android.utils.FileUtils

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TFARecoveryCodesFragment : Fragment(), ConfirmationDialogFragment.DialogButtonClickedListener {

    private var _binding: FragmentTfaRecoveryCodesBinding? = null
    val binding get() = _binding!!
    private var stateProgressBarActionListener: StateProgressBarActionListener? = null
    /**
     * Becomes true after a copy or a successful download and is never reset; it survives
     * recreation through onSaveInstanceState.
     */
    private var downloadedOrCopied: Boolean = false

    @Inject
    lateinit var service: EvdeDorService

    /**
     * Injection runs at construction, so the application component must already exist whenever
     * this fragment is instantiated, including when the system recreates it.
     */
    init {
        EvdeDorApplication.getInstance().appComponent.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StateProgressBarActionListener) {
            stateProgressBarActionListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTfaRecoveryCodesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the flag after recreation; on a first creation the bundle is null and the
        // current value is kept.
        downloadedOrCopied = savedInstanceState?.getBoolean(KEY_DOWNLOADED_OR_COPIED, downloadedOrCopied)
                ?: downloadedOrCopied

        binding.tfaRecoveryCodesNext.setOnClickListener { onNextClicked() }
        binding.tfaRecoveryCodesCopy.setOnClickListener { onCopyClicked() }
        binding.tfaRecoveryCodesDownload.setOnClickListener { onDownloadClicked() }

        setRecoveryCodesUI()
    }

    /**
     * The left column gets the first ceil(n/2) codes and the right column gets the rest, numbered
     * continuously; with no codes argument, both columns keep their layout text.
     */
    private fun setRecoveryCodesUI() {
        val recoveryCodesList = arguments?.getStringArrayList(KEY_RECOVERY_CODES)
        if (recoveryCodesList != null) {
            // Rounds up: 9 codes give 4 + 1 = 5, so the left column shows 1 to 5 and the right
            // shows 6 to 9; 10 codes split 5 and 5.
            val firstHalfCodesCount = recoveryCodesList.size / 2 + recoveryCodesList.size % 2
            val firstHalfCodes = StringBuilder()
            var index = 0
            while (index < firstHalfCodesCount) {
                firstHalfCodes.append("<b>")
                firstHalfCodes.append(index + 1)
                firstHalfCodes.append(". ")
                firstHalfCodes.append(recoveryCodesList[index])
                firstHalfCodes.append("</b>")
                if (index < firstHalfCodesCount - 1) {
                    firstHalfCodes.append("<br/>")
                }
                index++
            }

            val secondHalfCodes = StringBuilder()
            // Starts where the left column stopped so the numbering carries on, e.g. the sixth
            // code is labelled 6.
            var secondHalfIndex = firstHalfCodesCount
            while (secondHalfIndex < recoveryCodesList.size) {
                secondHalfCodes.append("<b>")
                secondHalfCodes.append(secondHalfIndex + 1)
                secondHalfCodes.append(". ")
                secondHalfCodes.append(recoveryCodesList[secondHalfIndex])
                secondHalfCodes.append("</b>")
                if (secondHalfIndex < recoveryCodesList.size - 1) {
                    secondHalfCodes.append("<br/>")
                }
                secondHalfIndex++
            }

            // Codes are rendered bold through HTML; getPlainCodes later reads this rendered text,
            // so the tags do not appear in the copied or saved output.
            binding.tfaRecoveryCodesLeft.setText(Html.fromHtml(firstHalfCodes.toString()))
            binding.tfaRecoveryCodesRight.setText(Html.fromHtml(secondHalfCodes.toString()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_DOWNLOADED_OR_COPIED, downloadedOrCopied)
        super.onSaveInstanceState(outState)
    }

    private fun onNextClicked() {
        if (downloadedOrCopied) {
            stateProgressBarActionListener?.onContinue()
        } else {
            // Shown in the child fragment manager so the dialog's parentFragment is this fragment
            // and its clicks reach onPositiveClicked and onNegativeClicked.
            TFARecoveryCodesConfirmationDialogFragment
                    .newInstance()
                    .show(childFragmentManager, "0")
        }
    }

    private fun onCopyClicked() {
        // Copying counts as done as soon as the button is pressed.
        downloadedOrCopied = true
        val clipData = ClipData.newPlainText("Recovery Codes", getPlainCodes())
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, getString(string.tfa_recovery_codes_copied), Toast.LENGTH_SHORT).show()
    }

    private fun onDownloadClicked() {
        // From Android 11 (API 30) the file is saved without asking for permission; older versions
        // go through handleDownloadWithPermissionCheck, which asks for WRITE_EXTERNAL_STORAGE if
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            handleDownload()
        } else {
            handleDownloadWithPermissionCheck()
        }
    }

    /**
     * Called directly or from the permission helpers once storage access is granted.
     */
    fun handleDownload() {
        stateProgressBarActionListener?.showLoadingView()

        val timeStamp = System.currentTimeMillis()
        // A millisecond timestamp keeps names distinct between downloads, e.g.
        // evdedor_recovery_code_123.txt.
        val fileName = "evdedor_recovery_code_$timeStamp.txt"

        Observable.fromCallable {
            return@fromCallable FileUtils.saveToDownloads(fileName, getPlainCodes())
        }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onDownloadFinished(it)
                }, {
                    // An exception also ends loading; the failure toast is shown only while the
                    // fragment is added, since getString needs an attached fragment.
                    if (isAdded) onDownloadFinished(false) else stateProgressBarActionListener?.hideLoadingView()
                })
    }

    /**
     * Always hides the loading view first; only a true result marks the codes as saved.
     */
    fun onDownloadFinished(result: Boolean) {
        stateProgressBarActionListener?.hideLoadingView()
        if (result) {
            Toast.makeText(context, getString(string.tfa_recovery_codes_download_success), Toast.LENGTH_SHORT).show()
            downloadedOrCopied = true
        } else {
            Toast.makeText(context, getString(string.tfa_recovery_codes_download_failure), Toast.LENGTH_SHORT).show()
        }
    }

    private fun getPlainCodes(): String {
        // Joins the left and right columns with a newline; the HTML line breaks come through as
        // newlines in the rendered text.
        return binding.tfaRecoveryCodesLeft.text.toString() + "\n" +
                binding.tfaRecoveryCodesRight.text.toString()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments, this call resolves to the file-level extension function rather than
        // to this override, so there is no recursion.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onPositiveClicked(which: Int) {
        // Only a which value of 0 continues; other values are ignored.
        if (which == 0) {
            stateProgressBarActionListener?.onContinue()
        }
    }

    /**
     * Nothing happens here, so the user stays on this step to copy or download.
     */
    override fun onNegativeClicked(which: Int) {
        // No-op
    }

    companion object {

        private const val KEY_RECOVERY_CODES = "recoveryCodes"
        private const val KEY_DOWNLOADED_OR_COPIED = "downloadedOrCopied"

        fun newInstance(recoveryCodes: ArrayList<String>?): TFARecoveryCodesFragment {
            return TFARecoveryCodesFragment().apply {
                arguments =
                        Bundle().apply {
                            putStringArrayList(KEY_RECOVERY_CODES, recoveryCodes)
                        }
            }
        }
    }
}
