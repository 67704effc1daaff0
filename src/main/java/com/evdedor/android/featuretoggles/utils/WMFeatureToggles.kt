/*
 * Lists the seven toggle name strings; FeatureTogglesUtils matches a toggle when its name contains
 * one, so one string inside another would make names clash.
 */
package com.evdedor.android.featuretoggles.utils

enum class WMFeatureToggles(val toggleValue: String) {
    SECURITY_TFA("security.tfa"),
    TFA_SEND_EMAIL("wm.core.login_tfa.send_email"),
    IS_FAST_FUNDS_ELIGIBLE("fastfunds_two"),
    CIP_VERIFICATION("wm.finops.cip.verification"),
    MANDATORY_AUTO_WITHDRAWAL("wm.org.mandatory_auto_withdrawal"),
    DELETE_ACCOUNT("wm.mobile.delete_account"),
    PRE_NOTES_VERIFICATION("wm.finops.prenote.accountverification"),
}
