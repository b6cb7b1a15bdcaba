// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every load fails as
// "no fill". Only the members that the app's ad package calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
