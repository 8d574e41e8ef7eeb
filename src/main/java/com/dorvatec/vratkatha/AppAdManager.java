/*
 * Starts one interstitial load from its constructor, with the fullpage1 string as the ad unit id.
 * The outcome is reported only through the app's interstitialAd field: the loaded ad, or null on
 * failure. Nothing is returned, so callers must read the field after the callback has run.
 */
package com.dorvatec.vratkatha;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the interstitial that PreferenceManagerApp.showInterstitial shows, the way
 * loadFullPageAd loads the full-page ad. Splash creates it once the app has started.
 */
public class AppAdManager {

    public AppAdManager(final PreferenceManagerApp app) {
        InterstitialAd.load(
                app,
                app.getResources().getString(R.string.fullpage1),
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also drops any ad that an earlier load left in the field.
                        app.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        app.interstitialAd = ad;
                    }
                });
    }
}
