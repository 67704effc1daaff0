/*
 * Final screen of two-factor setup. Its button and the back key both end the activity with
 * RESULT_OK, so the caller sees success whichever way the user leaves.
 */
package com.evdedor.android.twofactorauthentication

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.evdedor.android.R
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.databinding.TfaConfigureCompleteActivityBinding

class TFAConfigureCompleteActivity : BaseActivity() {
    val binding by lazy {
        TfaConfigureCompleteActivityBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getSnackBarParentId(): Int = R.id.tfa_complete_parent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tfaCompleteButton.setOnClickListener {
            returnToHomeScreen()
        }
    }

    /**
     * Super is not called, so going back reports success rather than cancellation.
     */
    override fun onBackPressed() {
        returnToHomeScreen()
    }

    private fun returnToHomeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
