// Stand-in for Google Mobile Ads LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        // This gives a short form here, unlike Google Mobile Ads, whose LoadAdError gives JSON
        // text.
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
