/*
 * Settings screen with one switch for support user access, backed by
 * EnableRemoteAccessSettingViewModel. Observing getSupportUserAccess starts the initial load. Each
 * switch click sends the new state through updateAccess, whose results arrive on
 * setSupportUserAccess. Data from either stream goes through onData, which hides the spinner and
 * sets the switch. A failed load closes the screen. A failed update only shows a toast, and the
 * view model then re-emits the previous value.
 */
package com.evdedor.android.settings.enableremoteaccess.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evdedor.android.R
import com.evdedor.android.core.BaseModalActivity
import com.evdedor.android.core.state.ViewState
import com.evdedor.android.databinding.ActivityEnableRemoteAccessBinding
import com.evdedor.android.settings.enableremoteaccess.viewmodel.EnableRemoteAccessSettingViewModel

class EnableRemoteAccessActivity : BaseModalActivity() {
    lateinit var binding: ActivityEnableRemoteAccessBinding
    lateinit var enableRemoteAccessSettingViewModel: EnableRemoteAccessSettingViewModel

    override fun getLayoutResId() = -1

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId() = binding.supportAccessRoot.id

    override fun getBackDrawableResId() = 0

    override fun getMenuResId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // getRootView and getSnackBarParentId both read binding, so it is inflated before
        // super.onCreate can reach them.
        binding = ActivityEnableRemoteAccessBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(R.string.support_user_access)

        enableRemoteAccessSettingViewModel =
            ViewModelProvider(this).get(EnableRemoteAccessSettingViewModel::class.java)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // A SwitchCompat toggles itself before calling the click listener, so isChecked is already
        // the newly requested state.
        binding.supportAccessSwitch.setOnClickListener { view ->
            enableRemoteAccessSettingViewModel.updateAccess((view as SwitchCompat).isChecked)
        }

        // The first read of getSupportUserAccess creates the view model's lazy LiveData, which
        // starts the fetch and at once emits Loading.
        observeGetSupportUserAccess()
        observeSetSupportUserAccess()
    }

    private fun observeGetSupportUserAccess() {
        enableRemoteAccessSettingViewModel.getSupportUserAccess.observe(this, Observer { viewState ->
            when (viewState) {
                is ViewState.Loading -> binding.globalLoading.showLoadingView()
                is ViewState.Error -> {
                    binding.globalLoading.hideLoadingView()
                    Toast.makeText(this, R.string.error_loading_data, Toast.LENGTH_SHORT).show()
                    // Closes the screen instead of leaving the switch in an unknown state.
                    finish()
                }
                is ViewState.Data<*> -> {
                    onData(viewState.data as Boolean)
                }
            }
        })
    }

    private fun observeSetSupportUserAccess() {
        enableRemoteAccessSettingViewModel.setSupportUserAccess.observe(this, Observer { viewState ->
            when (viewState) {
                is ViewState.Loading -> binding.globalLoading.showLoadingView()
                is ViewState.Error -> {
                    binding.globalLoading.hideLoadingView()
                    // The screen stays open here, because the view model follows this Error with
                    // Data carrying the old value, which resets the switch.
                    Toast.makeText(this, R.string.error_loading_data, Toast.LENGTH_SHORT).show()
                }
                is ViewState.Data<*> -> {
                    onData(viewState.data as Boolean)
                }
            }
        })
    }

    /**
     * Setting isChecked from code does not fire the click listener, so resetting the switch here
     * never sends another update.
     */
    private fun onData(supportUserEnabled: Boolean) {
        binding.globalLoading.hideLoadingView()
        binding.supportAccessSwitch.isChecked = supportUserEnabled
    }
}
