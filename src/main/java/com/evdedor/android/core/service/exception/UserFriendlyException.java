/*
 * Holds a message, an HTTP error code and an optional domain error code for errors shown to users.
 * It extends Throwable directly rather than Exception, so it is a checked type, and catch
 * (Exception e) does not catch it.
 */
package com.evdedor.android.core.service.exception;

import com.evdedor.android.R;
import com.evdedor.android.EvdeDorApplication;

public class UserFriendlyException extends Throwable {

    String httpErrorCode;
    String domainErrorCode;

    public UserFriendlyException(String message) {
        this(message, null);
    }

    public UserFriendlyException(String message, String httpErrorCode) {
        super(message);

        // A null code is replaced by the app's unknown_error_code string, which needs the
        // application instance to exist when this runs.
        this.httpErrorCode = httpErrorCode != null ? httpErrorCode : EvdeDorApplication.getInstance().getString(R.string.unknown_error_code);
    }

    public UserFriendlyException(String message, String httpErrorCode, String domainErrorCode) {
        this(message, httpErrorCode);
        // The other two constructors leave this null.
        this.domainErrorCode = domainErrorCode;
    }

    public String getHttpErrorCode() {
        return httpErrorCode;
    }

    public String getDomainErrorCode() {
        return domainErrorCode;
    }
}
