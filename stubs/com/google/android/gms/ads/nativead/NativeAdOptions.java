package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK, which no registry here serves. */
public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
