/*
 * Shows a notice screen whose body text holds links, plus one button that closes it. onCreate
 * injects dependencies, wires the button to gotIt and swaps each URLSpan in the body for a
 * URLSpanNoUnderline with the same url and range. When the intent carries from_settings set to
 * false, gotIt stores false in SHOW_COVID and starts a launch intent in a fresh task. In every
 * case it then finishes.
 */
package com.evdedor.android.whatnew

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.evdedor.android.EvdeDorApplication
import com.evdedor.android.core.BaseActivity
import com.evdedor.android.core.firebase.FirebaseRemoteConfig
import com.evdedor.android.core.spans.URLSpanNoUnderline
import com.evdedor.android.databinding.ActivityCovid19Binding
import com.evdedor.android.preferences.PreferenceProvider
import com.evdedor.android.utils.IntentUtils

import javax.inject.Inject

class CovidActivity : BaseActivity() {

    companion object

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    val binding by lazy {
        ActivityCovid19Binding.inflate(layoutInflater)
    }

    override fun getRootView(): View = binding.root

    override fun getSnackBarParentId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EvdeDorApplication.getInstance().appComponent.inject(this)

        binding.covidGotIt.setOnClickListener { gotIt() }
        // LinkMovementMethod lets taps on the link spans in the body reach them; without it the
        // spans only render.
        binding.covidBody.movementMethod = LinkMovementMethod.getInstance()
        binding.covidBody.also { stripUnderlines(it) }
    }

    fun gotIt() {
        // A missing extra defaults to true, so only an explicit false takes the relaunch path;
        // otherwise the screen just finishes.
        val isLaunchedFromSettingsActivity = intent.getBooleanExtra("from_settings", true)

        if (!isLaunchedFromSettingsActivity) {
            PreferenceProvider.BooleanPrefs.SHOW_COVID.put(false)

            val intentToLaunch = IntentUtils.getLaunchIntent(
                this, intent,
            )

            // CLEAR_TASK together with NEW_TASK empties the current task, so the launched activity
            // becomes its root and back cannot return here.
            intentToLaunch.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentToLaunch)
        }
        finish()
    }

    private fun stripUnderlines(textView: TextView) {
        val span = SpannableString(textView.text)
        for (u in span.getSpans(0, span.length, URLSpan::class.java)) {
            // Start and end are read before removeSpan, because getSpanStart and getSpanEnd return
            // -1 once the span is detached.
            val start = span.getSpanStart(u)
            val end = span.getSpanEnd(u)
            span.removeSpan(u)
            span.setSpan(URLSpanNoUnderline(u.url), start, end, 0)
        }
        textView.text = span
    }
}
