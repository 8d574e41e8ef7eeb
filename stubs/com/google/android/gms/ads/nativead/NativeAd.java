package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK, which no registry here serves: a native ad whose only content is the placeholder headline "Ad". */
public class NativeAd {
    /**
     * Fixed text here, unlike the SDK's loaded headline.
     */
    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
