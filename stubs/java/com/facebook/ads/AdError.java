// Stand-in for Facebook Audience Network's AdError: the error code of a failed load.
package com.facebook.ads;

public class AdError {

    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
