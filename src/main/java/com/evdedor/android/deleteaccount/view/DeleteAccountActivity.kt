/*
 * Hosts the account-deletion screens in an activity whose layout comes from a lazily inflated view
 * binding. It installs the included toolbar as the support action bar, with a fixed title and a
 * back icon.
 */
package com.evdedor.android.deleteaccount.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.evdedor.android.R
import com.evdedor.android.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity : AppCompatActivity() {
    private val binding: ActivityDeleteAccountBinding by lazy {
        ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.deleteAccountActivityToolbar.globalToolbar)

        supportActionBar?.apply {
            title = getString(R.string.delete_account_title)
            setHomeAsUpIndicator(R.drawable.global_back_button_white)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes through the back behaviour, so registered back callbacks, such as
        // the confirmation fragment's, still run.
        if (item.itemId == android.R.id.home) super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
