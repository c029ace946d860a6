/*
 * Stand-in for the ad network's interstitial listener (the ad service is not part of this program).
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    /**
     * These callbacks take no Ad argument, unlike the SDK's listener.
     */
    void onAdLoaded();

    void onError(int errorCode);

    void onInterstitialDismissed();
}
