// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load fails as
// "no fill". Only the members that the app's ad package calls.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
