package unnamed;

import com.dorvatec.vratkatha.PreferenceManagerApp;
import com.dorvatec.vratkatha.R;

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
                    public void onAdFailedToLoad(AdLoadError loadAdError) {
                        app.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(Object ad) {
                        app.interstitialAd = (InterstitialAd) ad;
                    }
                });
    }
}
