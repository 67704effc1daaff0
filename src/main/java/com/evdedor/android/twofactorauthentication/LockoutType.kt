package com.evdedor.android.twofactorauthentication

/**
 * Lockout types are set in the intent via ordinal
 * to tell the TFALockoutActivity which state to display
 *
 * VERIFICATION: User is locked out until the verification timeout wears off
 * RECOVERY: User may still use recovery and redirects to pw reset
 * PERMANENT: User can only return to login
 * */
enum class LockoutType {
    /**
     * Order matters: these values travel in intents by ordinal, so reordering changes which
     * lockout screen is shown.
     */
    VERIFICATION,
    RECOVERY,
    PERMANENT
}
