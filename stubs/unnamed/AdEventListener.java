package unnamed;

/** Stand-in for the ad SDK, which no registry here serves: the events of a banner or native ad; each does nothing unless overridden. */
public abstract class AdEventListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(AdLoadError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
