/*
 * List screen for vrat stories that opens a bundled database and reads the JSON array stored under
 * the "vrat" key. Gson parses that array into Vratkathainfo items, which are handed to
 * VratAdapter. The screen also asks PreferenceManagerApp for a banner and keeps a reference so it
 * can destroy it. Tapping a row packs the item into an intent for the detail screen. If the app's
 * ad flag is "true" and a full-page ad is loaded, the ad is shown first, and the detail screen
 * opens once the ad is dismissed or fails to show.
 */
package com.dorvatec.vratkatha;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorvatec.adapter.VratAdapter;
import com.dorvatec.adapter.Vratkathainfo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Vrat extends AppCompatActivity {
    public ListView listView;
    public VratAdapter adapter;
    public PreferenceManagerApp application;
    public AdView bannerAd;

    public FrameLayout adViewContainer, bannerFrame;

    public DatabaseHelper dbHelper;

    /**
     * createDatabase must run before openDatabase. An IOException is only printed, and onCreate
     * still goes on to load the list.
     */
    public final void initDatabase() {
        dbHelper = new DatabaseHelper(Vrat.this);
        try {
            dbHelper.createDatabase();
            dbHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadVratList() {
        // Needs dbHelper from initDatabase and an existing adapter; onCreate calls things in that
        // order.
        String jsonString = dbHelper.getJson("vrat");
        // TypeToken keeps the generic element type, so Gson builds Vratkathainfo objects rather
        // than generic maps.
        java.lang.reflect.Type listType = new TypeToken<List<Vratkathainfo>>() {
        }.getType();
        vratList = new Gson().fromJson(jsonString, listType);
        adapter.setItems(vratList);
    }

    /**
     * Holds the parsed list and stays null until loadVratList runs.
     */
    public ArrayList vratList = null;

    public void closeScreen() {
        Vrat.this.finish();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        closeScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.varta);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        application = (PreferenceManagerApp) getApplicationContext();

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        // Banner ad

        adViewContainer = findViewById(R.id.ad_view_container);
        bannerFrame = findViewById(R.id.fl_b);
        // The application creates a new banner and keeps it. It is copied here right after, so
        // onDestroy can release this screen's banner.
        application.loadBannerAd(adViewContainer, bannerFrame, this, getResources().getString(R.string.banner_id));
        bannerAd = application.bannerAd;

        initDatabase();
        listView = findViewById(R.id.list);
        adapter = new VratAdapter(this);
        listView.setAdapter(adapter);
        loadVratList();
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(Vrat.this, Detail_VratKatha.class);
                        Bundle bundle = new Bundle();
                        // The chosen item travels as a Serializable extra under the key "abvarta".
                        bundle.putSerializable("abvarta", adapter.getItem(position));
                        intent.putExtras(bundle);

                        try {

                            // Flag "true" with a loaded ad shows the ad and leaves navigation to
                            // the callback below. Flag "true" with no ad, or any other flag value
                            // including null, opens the detail screen at once and returns before
                            // any callback is set.
                            if ("true".equals(application.getAdFlag())) {
                                if (application.fullPageAd != null) {
                                    application.fullPageAd.show(Vrat.this);
                                } else {
                                    startActivity(intent);
                                    return;
                                }
                            } else {
                                startActivity(intent);
                                return;
                            }

                            // Dismissing the ad sets the flag to "false" and schedules it back to
                            // "true" after 55 seconds, so a tap inside that window opens the
                            // detail screen without an ad.
                            application.fullPageAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    application.setAdFlag("false");
                                    application.scheduleAdReset();
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clears the shared reference once the ad is on screen, so
                                    // later taps see null and open the detail screen directly
                                    // until another ad loads.
                                    application.fullPageAd = null;
                                }
                            });

                        } catch (Exception e) {
                            Log.e("Error", String.valueOf(e));
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main,
                menu);

        return true;
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Also clears the application's reference, so it no longer holds this activity's banner
        // view.
        application.bannerAd = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow only finishes this screen.
        if (id == android.R.id.home) {
            closeScreen();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
