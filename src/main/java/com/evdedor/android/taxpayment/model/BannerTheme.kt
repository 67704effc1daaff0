/*
 * Lists the three colour themes a banner can take.
 */
package com.evdedor.android.taxpayment.model

enum class BannerTheme {
    SQUASH,
    OCEAN_BLUE,
    GREEN
}
