/*
 * Holds a banner's theme, text, icon and visibility flags; only theme and icon lack defaults.
 */
package com.evdedor.android.taxpayment.model

data class CIPVerificationBanner(
    val bannerTheme: BannerTheme,
    val title: String = "",
    val description: String = "",
    val icon: Int,
    val actionOneString: String = "",
    val actionTwoString: String = "",
    val bannerClickable: Boolean = false,
    val dismissIconVisible: Boolean = false,
    val optionalLayoutVisible: Boolean = true
)
