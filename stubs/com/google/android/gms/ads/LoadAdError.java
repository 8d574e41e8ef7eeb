package com.google.android.gms.ads;

/** Stand-in for the ad SDK, which no registry here serves: why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
