package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK, which no registry here serves: the state handed to OnInitializationCompleteListener. */
public class InitializationStatus {
}
