/*
 * Adds a temporary lock time-to-live to a message and code, and the code becomes the parent's HTTP
 * error code.
 */
package com.evdedor.android.core.service.exception;

public class TFATimeoutException extends UserFriendlyException {
    /**
     * This is a boxed value, so it may be null; the getter returns it exactly as given.
     */
    Long tfaTempLockTtl;

    public TFATimeoutException(String message, String code, Long tfaTempLockTtl) {
        super(message, code);

        this.tfaTempLockTtl = tfaTempLockTtl;
    }

    public Long getTfaTempLockTtl() {
        return tfaTempLockTtl;
    }
}
