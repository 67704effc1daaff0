/*
 * Landing screen for logged-out users. Its two buttons open SignUpActivity (continue) or
 * SignInActivity (already have an account), and this screen stays on the back stack.
 */
package com.evdedor.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.credentials.SignInActivity
import com.evdedor.android.credentials.SignUpActivity
import com.evdedor.android.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity() {

    lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only inside getRootView. That call must have happened before this
        // line, or reading the lateinit property throws UninitializedPropertyAccessException.
        binding.welcomeActivityAlreadyHaveAnAccount.setOnClickListener { alreadyHaveAnAccountClicked() }
        binding.welcomeActivityContinue.setOnClickListener { continueClicked() }
    }

    override fun getRootView(): View {
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getSnackBarParentId(): Int {
        return R.id.welcome_activity_root
    }

    private fun continueClicked() {
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    private fun alreadyHaveAnAccountClicked() {
        startActivity(Intent(this, SignInActivity::class.java))
    }
}
