/*
 * Launch screen that prepares the shared app state and moves on after three seconds. On create it
 * sets the ad flag to "true" and starts loading the full-page ad. It also reads an "inst" boolean
 * that decides whether the next screen is the start page or the disclaimer.
 */
package com.dorvatec.vratkatha;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

public class Splash extends Activity {


    public SharedPreferences preferences;
    public boolean isInstalled = false;
    public ProgressBar progressBar;
    public static boolean splashShown;
    public static AppAdManager adLoader;

    public PreferenceManagerApp app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        splashShown = true;

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Read from the default preferences, not the application's private file. An absent key
        // gives false, which sends the user to the disclaimer screen.
        isInstalled = preferences.getBoolean("inst", false);

        app = PreferenceManagerApp.getCurrent();
        app.setAdFlag("true");
        app.loadFullPageAd();

        adLoader = new AppAdManager(PreferenceManagerApp.getCurrent());

        progressBar = findViewById(R.id.barTimer);
        progressBar.setMax(1000);

        // Runs 3 * 1000 ms after create on the main thread. Calling finish removes the splash, so
        // pressing back on the next screen does not return here.
        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = isInstalled
                                        ? new Intent(getApplicationContext(), Start_Page.class)
                                        : new Intent(getApplicationContext(), DisclaimActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        },
                        3 * 1000L);
    }

}
