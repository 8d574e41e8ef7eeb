package unnamed;

/** Stand-in for the ad SDK, which no registry here serves: the answer to InterstitialAd.load. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(AdLoadError error);

    /** ad is the loaded InterstitialAd. */
    public abstract void onAdLoaded(Object ad);
}
