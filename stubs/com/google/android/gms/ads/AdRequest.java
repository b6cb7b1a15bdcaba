// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load fails as
// "no fill". Only the members that the app's ad package calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
