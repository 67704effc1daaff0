/*
 * Four plain enum constants with no fields; their ordinals follow declaration order.
 */
package com.evdedor.android.utils

enum class UpdateType {
    BY_MANUALLY,
    BY_USER_INPUT,
    BY_DONE,
    INVALID
}
