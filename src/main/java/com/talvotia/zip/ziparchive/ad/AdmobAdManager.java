/*
 * Keeps one shared manager object, so its interstitial call counter and the kept rate ad are
 * common to every screen that uses it. An interstitial request first passes the counter; it then
 * either ends at once or loads, shows in the given activity, and reports back through the
 * full-screen callback. Native ads come from an AdLoader, and the rate variant also stores the ad
 * for the exit sheet to read later. populateUnifiedHomeNativeAdView turns a loaded native ad into
 * a view inside a frame. LoadAdaptiveBanner sizes a banner to the screen width and attaches it
 * only after it loads.
 */
package com.talvotia.zip.ziparchive.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talvotia.zip.ziparchive.R;

/**
 * Loads the app's interstitial, native and banner ads. Every interstitial call ends in its
 * listener, shown and closed or failed, because callers go on (or finish) from there.
 */
public class AdmobAdManager {

    /**
     * Created on the first getInstance call and kept for the process; the context argument plays
     * no part in creating it.
     */
    private static AdmobAdManager instance;

    /** The native ad for the exit sheet, kept once it has loaded; null until then. */
    public NativeAd mNativeRateAd;

    /** Told once the interstitial flow ends; the flag says whether an ad was shown. */
    public interface OnInterstitialClosedListener {
        /**
         * isAdShown is false for a skipped call, a failed load and a failed show; it is true only
         * after a shown ad is dismissed.
         */
        void onAdClosed(boolean isAdShown);
    }

    public static AdmobAdManager getInstance(Context context) {
        // Lazy creation means every caller gets the same object, and with it the same counter and
        // the same mNativeRateAd.
        if (instance == null) {
            instance = new AdmobAdManager();
        }
        return instance;
    }

    /**
     * Counts every loadInterstitialAd call on the shared instance, across all ad ids and
     * activities, and is never reset. For example, with count 3, calls 1 and 2 skip and call 3
     * loads.
     */
    private int interstitialCalls = 0;

    /**
     * Shows an interstitial on every count-th call (1: each call); the calls in between end at
     * once with no ad.
     */
    public void loadInterstitialAd(Activity activity, String adId, int count,
            OnInterstitialClosedListener listener) {
        interstitialCalls++;
        // count must be at least 1, since a count of 0 makes the remainder divide by zero. With
        // count 1, every remainder is 0, so every call loads.
        if (interstitialCalls % count != 0) {
            listener.onAdClosed(false);
            return;
        }
        // Loading is asynchronous, so the listener is called later from the SDK callback, not
        // before this method returns.
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The callback is set before show so that both dismissal and a failure to show
                // reach the listener.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.onAdClosed(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        listener.onAdClosed(false);
                    }
                });
                // The ad is shown as soon as it loads, on the activity passed in; the caller does
                // not get the ad object.
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load still calls the listener, with false, so the caller can go on
                // without an ad.
                listener.onAdClosed(false);
            }
        });
    }

    public void LoadNativeAd(Activity activity, String adId, AdEventListener listener) {
        loadNative(activity, adId, listener, false);
    }

    /** Like LoadNativeAd, but keeps the loaded ad in mNativeRateAd for the exit sheet. */
    public void LoadNativeRateAd(Activity activity, String adId, AdEventListener listener) {
        loadNative(activity, adId, listener, true);
    }

    /**
     * Shared path for both native entry points; isRateAd only decides whether the loaded ad is
     * also stored.
     */
    private void loadNative(Activity activity, String adId, AdEventListener listener, boolean isRateAd) {
        AdLoader adLoader = new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    if (isRateAd) {
                        // Each successful rate load replaces the stored ad. It is stored even when
                        // no listener was given.
                        mNativeRateAd = nativeAd;
                    }
                    // The native listener is optional here, unlike the banner listener, which is
                    // called without a check.
                    if (listener != null) {
                        listener.onAdLoaded(nativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (listener != null) {
                            listener.onLoadError(loadAdError.getMessage());
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills frameLayout with the home native layout; the two flags show or hide the body text and
     * the icon.
     */
    public void populateUnifiedHomeNativeAdView(Activity activity, FrameLayout frameLayout,
            NativeAd nativeAd, boolean isShowDescription, boolean isShowIcon) {
        // The layout is inflated unattached, with the frame used only for layout params; it is
        // added to the frame further down, after the old views are removed.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.layout_home_big_native, frameLayout, false);
        TextView title = adView.findViewById(R.id.adTitle);
        TextView description = adView.findViewById(R.id.adDescription);
        TextView callToAction = adView.findViewById(R.id.callToAction);
        ImageView icon = adView.findViewById(R.id.adIcon);

        title.setText(nativeAd.getHeadline());
        // Each asset view is registered with the NativeAdView so the SDK can tie clicks and
        // impressions to that asset.
        adView.setHeadlineView(title);
        description.setText(nativeAd.getBody());
        description.setVisibility(isShowDescription ? View.VISIBLE : View.GONE);
        adView.setBodyView(description);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);
        // The icon is hidden when the flag is off and also when the ad has no icon, so a missing
        // icon never leaves an empty image.
        if (isShowIcon && nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setIconView(icon);
        // setNativeAd comes after every asset view is registered on the ad view.
        adView.setNativeAd(nativeAd);

        // Clearing the frame first means repeated calls replace the ad rather than stacking views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }

    /** Loads an adaptive banner into frameLayout; the caller shows the frame on onAdLoaded. */
    public void LoadAdaptiveBanner(Activity activity, FrameLayout frameLayout, String adId,
            AdEventListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is converted from pixels to dp. For example, 1080 px at density 3.0 gives 360
        // dp for the anchored adaptive size.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The frame gets the banner only once it has loaded; until then it keeps its
                // earlier content.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves the frame untouched and passes only the SDK's error message
                // on.
                listener.onLoadError(loadAdError.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
