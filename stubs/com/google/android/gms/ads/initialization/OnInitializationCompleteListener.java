package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK, which no registry here serves. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
