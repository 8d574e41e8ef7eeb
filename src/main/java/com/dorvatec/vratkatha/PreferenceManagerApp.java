/*
 * Application subclass that holds process-wide state: a static reference to itself, the app's
 * private SharedPreferences and the ad objects that activities share. Activities reach it through
 * getInstance/getCurrent or by casting the application context, so the static getters return null
 * until onCreate has run. The adFlag string gates full-screen ads: code that shows an ad sets it
 * to "false" when the ad is dismissed, and scheduleAdReset sets it back to "true" 55 seconds
 * later. loadFullPageAd fills fullPageAd asynchronously, and loadBannerAd keeps the latest banner
 * in bannerAd so the caller can destroy it.
 */
package com.dorvatec.vratkatha;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AppInitializer;

public class PreferenceManagerApp extends Application {

	/**
	 * Assigned in onCreate and null before then, which is what both static getters return.
	 */
	public static PreferenceManagerApp instance;

	/**
	 * Opened in onCreate from the private "vratkathahindi_pref" file. The editor is created once
	 * and reused, so a change made through it is saved only by a later apply or commit.
	 */
	public SharedPreferences prefs;

	public SharedPreferences.Editor prefsEditor;

	public AdSize getAdSize(@NonNull Activity activity) {

		// Return the ad size using the screen width in dp.
		Configuration configuration = activity.getResources().getConfiguration();
		// Width in dp of the activity's current configuration. The ads library picks the banner
		// height for this width in the current orientation.
		int adWidth = configuration.screenWidthDp;
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
	}

	public InterstitialAd interstitialAd;

	/**
	 * Filled by loadFullPageAd's callback. It is reset to null when a load fails or, in the list
	 * screen, once the ad is shown, so a non-null value there means a loaded ad that has not been
	 * shown.
	 */
	public InterstitialAd fullPageAd;

	public AdView bannerAd;

	public PreferenceManagerApp appContext;

	/**
	 * Holds "true" or "false" as text. Callers test it with "true".equals, so a null value counts
	 * the same as "false".
	 */
	public String adFlag;

	public static PreferenceManagerApp getInstance() {
		return instance;
	}

	public static PreferenceManagerApp getCurrent() {
		return instance;
	}

	public String getAdFlag() {
		return adFlag;
	}

	public void loadFullPageAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous, so fullPageAd keeps its previous value until one of the
		// callbacks below runs.
		InterstitialAd.load(
				this,
				getResources().getString(R.string.fullpage1),
				adRequest,
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						fullPageAd = null;
					}

					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						setFullPageAd(interstitialAd);
					}

					void setFullPageAd(InterstitialAd ad) {
						fullPageAd = ad;
					}
				});
	}

	public void setAdFlag(String adFlag) {
		this.adFlag = adFlag;
	}

	/**
	 * The banner view is added to adContainer before its load starts. On load the container is
	 * shown and bannerFrame is hidden; on failure it is the other way round.
	 */
	public void loadBannerAd(final FrameLayout adContainer, final FrameLayout bannerFrame, Activity activity, String bannerID) {

		// The initialization result is ignored, and the banner load below starts without waiting
		// for it.
		MobileAds.initialize(activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
		});
		// Create the banner view.
		bannerAd = new AdView(activity);
		bannerAd.setAdUnitId(bannerID);
		// The view goes into adContainer before loading. The listener then switches visibility
		// between this container and bannerFrame.
		adContainer.addView(bannerAd);

		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize(activity);
		bannerAd.setAdSize(adSize);
		bannerAd.loadAd(adRequest);
		bannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdClicked() {
				super.onAdClicked();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				adContainer.setVisibility(View.GONE);
				bannerFrame.setVisibility(View.VISIBLE);

				Log.d("chekbannerad", "" + adError.getMessage());
				super.onAdFailedToLoad(adError);
			}

			@Override
			public void onAdImpression() {
				super.onAdImpression();
			}

			@Override
			public void onAdLoaded() {
				adContainer.setVisibility(View.VISIBLE);
				bannerFrame.setVisibility(View.GONE);
				super.onAdLoaded();
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
	}

	public void scheduleAdReset() {
		// Posted on the main looper so the flag changes on the UI thread, where the click handlers
		// read it. The delay of 1000 * 55 ms is 55 seconds.
		new Handler(Looper.getMainLooper())
				.postDelayed(
						new Runnable() {
							@Override
							public void run() {
								PreferenceManagerApp.this.setAdFlag("true");
							}
						},
						1000 * 55);
	}

	public void showInterstitial(
			Activity activity) { // Show the ad if it's ready.
		try {

			if (interstitialAd != null) {
				interstitialAd.show(activity);

				// Dismissal starts the 55-second pause. Showing clears interstitialAd so the same
				// ad object is not shown again.
				interstitialAd.setFullScreenContentCallback(
						new FullScreenContentCallback() {

							@Override
							public void onAdDismissedFullScreenContent() {
								PreferenceManagerApp.getInstance().setAdFlag("false");
								PreferenceManagerApp.getInstance().scheduleAdReset();
							}

							@Override
							public void onAdShowedFullScreenContent() {
								interstitialAd = null;
							}
						});
			}

		} catch (Exception e) {
			// A failure to show is only logged, and the caller carries on.
			Log.e("Error", String.valueOf(e));
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before the static instance is set, so getInstance still returns null during this
		// call.
		AppInitializer.initialize(this);
		appContext = this;
		instance = this;

		prefs = getSharedPreferences("vratkathahindi_pref", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		prefsEditor.apply();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
