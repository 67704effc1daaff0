/*
 * Hosts the background-check terms and conditions screen as a modal: the lazily inflated binding
 * supplies the root view, no menu resource is used, and terms_and_conditions_parent is the
 * snackbar parent.
 */
package com.evdedor.android.backgroundcheck

import android.annotation.SuppressLint
import android.view.View

import com.evdedor.android.R
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.databinding.BackgroundCheckTermsAndConditionsActivityBinding

@SuppressLint("Registered")
class BackgroundCheckTermsAndConditionsActivity : BaseModalActivity() {

    private val binding: BackgroundCheckTermsAndConditionsActivityBinding by lazy {
        BackgroundCheckTermsAndConditionsActivityBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    override fun getMenuResId(): Int = 0

    override fun getSnackBarParentId(): Int = R.id.terms_and_conditions_parent
}
