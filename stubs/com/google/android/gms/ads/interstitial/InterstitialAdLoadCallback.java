package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ad SDK, which no registry here serves: the answer to InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback {
    /**
     * Abstract here, unlike the SDK's optional empty callbacks.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(InterstitialAd ad);
}
