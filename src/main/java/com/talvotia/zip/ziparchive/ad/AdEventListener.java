package com.talvotia.zip.ziparchive.ad;

/**
 * Call-backs of one ad load: the loaded ad object, the ad being closed, or the load failing.
 */
public interface AdEventListener {

    void onAdLoaded(Object object);

    void onAdClosed();

    void onLoadError(String error);
}
