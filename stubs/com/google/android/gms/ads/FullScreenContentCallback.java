package com.google.android.gms.ads;

/** Stand-in for the ad SDK, which no registry here serves: the events of a shown full-page ad; each does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    /**
     * Lacks the SDK's onAdClicked and onAdImpression.
     */
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
