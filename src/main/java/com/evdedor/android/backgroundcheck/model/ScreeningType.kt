package com.evdedor.android.backgroundcheck.model

/**
 * The kind of screening requested; sent by name in the screening request.
 */
enum class ScreeningType {
    BACKGROUND
}
