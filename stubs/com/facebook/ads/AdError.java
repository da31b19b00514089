/*
 * Stand-in for the Audience Network SDK's error: a code and a message.
 */
package com.facebook.ads;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final int INVALID_PLACEMENT_ERROR_CODE = 1002;
    public static final int BLOCKED_PLACEMENT_ERROR_CODE = 1003;
    public static final int APP_BLOCKED_ERROR_CODE = 1004;
    public static final int SHOW_BEFORE_LOAD_ERROR_CODE = 1005;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
