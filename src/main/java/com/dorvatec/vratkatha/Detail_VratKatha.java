/*
 * Shows one katha received as a Serializable intent extra, with a banner ad, a share action,
 * text-size buttons and a play/pause control for the scrolling text view. onCreate wires the views
 * and listeners and gets its ads through the application object. The pause, back and destroy
 * callbacks pause or reset the scroll, and the lifecycle callbacks keep resumedFlag in step. The
 * auto-scroll button flips autoScrollState between 0 and 1, and each switch back to 0 asks the
 * application to show an interstitial.
 */
package com.dorvatec.vratkatha;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dorvatec.adapter.Vratkathainfo;

public class Detail_VratKatha extends AppCompatActivity {

    /**
     * Converts a size in pixels to sp by dividing by the scaled density, because getTextSize
     * returns pixels but setTextSize(float) expects sp. With a scaled density of 2.0, 42 px
     * becomes 21 sp.
     */
    public static float pxToSp(Context context, float px) {
        return px / (context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the scroll and clears resumedFlag after the default back handling has already
        // begun finishing the activity.
        contentView.resetScroll();
        resumedFlag = "0";
        closeActivity();
    }

    public PreferenceManagerApp preferenceManager;
    public AdView bannerAd;
    public MarqueeTextView contentView;
    public ImageView increaseView;
    public ImageView decreaseView;
    public Button autoScrollButton;
    public String resumedFlag = "0";
    public float newTextSize = 0.0f;
    public float oldTextSize = 0.0f;
    /**
     * A value of 0 means the button offers Play, and 1 means it offers Pause.
     */
    public int autoScrollState = 0;
    public TextView titleView;
    public Vratkathainfo vratInfo;
    public FrameLayout adContainer;
    public FrameLayout bannerLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.detail_vratkatha);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The application object is cast to PreferenceManagerApp, which holds the ad helpers and
        // the shared banner reference.
        preferenceManager = (PreferenceManagerApp) this.getApplicationContext();
        MobileAds.initialize(this, initializationStatus -> {
        });

        adContainer = findViewById(R.id.ad_view_container);
        bannerLayout = findViewById(R.id.fl_b);

        preferenceManager.loadBannerAd(adContainer,bannerLayout,Detail_VratKatha.this,getResources().getString(R.string.banner_id));
        // This is read after loadBannerAd is called. onDestroy destroys this view and clears the
        // application's field.
        bannerAd = preferenceManager.bannerAd;

        // The launching intent must carry a Vratkathainfo under "abvarta"; its content and name
        // are read from it a few lines below.
        this.vratInfo = (Vratkathainfo) getIntent().getSerializableExtra("abvarta");
        this.increaseView = findViewById(R.id.ivInc);
        this.decreaseView = findViewById(R.id.ivDec);
        this.autoScrollButton = findViewById(R.id.btnOn);
        this.autoScrollButton.setBackgroundColor(Color.YELLOW);
        this.autoScrollButton.setText("Play Auto Scroll");
        this.resumedFlag = "1";
        this.contentView = findViewById(R.id.tvContent);
        this.contentView.setMovementMethod(new ScrollingMovementMethod());
        this.contentView.pauseScroll();
        this.titleView = findViewById(R.id.text_vrattitle);
        // Concatenating with "" shows a null field as the text "null" instead of failing.
        this.contentView.setText("" + vratInfo.content);
        this.titleView.setText("" + vratInfo.name);
        this.increaseView.setOnClickListener(this.increaseListener);
        this.decreaseView.setOnClickListener(this.decreaseListener);
        this.autoScrollButton.setOnClickListener(this.autoScrollListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        this.resumedFlag = "0";
        this.contentView.resetScroll();
        this.bannerAd.destroy();
        preferenceManager.bannerAd = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            closeActivity();
            return true;
        } else if (itemId != R.id.action_share) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Sends the title, a blank line, the full text and a store link as one plain-text
            // message to any app that accepts text/plain.
            intent.putExtra(Intent.EXTRA_TEXT, this.titleView.getText().toString() + "\n\n" + this.contentView.getText().toString() + "\nVrat-Katha In Hindi :\n\nhttps://play.google.com/store/apps/details?id=com.example.vratkatha");
            intent.setType("text/plain");
            startActivity(intent);
            return true;
        }
    }

    @Override
    public void onPause() {
        this.resumedFlag = "0";
        this.contentView.pauseScroll();
        super.onPause();
    }

    @Override
    public void onResume() {

        this.resumedFlag = "1";
        super.onResume();
    }

    public View.OnClickListener autoScrollListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Switching to playing: the scroll is paused first, then resumed if the view reports a
            // scroll in progress, or else started fresh.
            if (Detail_VratKatha.this.autoScrollState == 0) {
                Detail_VratKatha.this.autoScrollButton.setText("Pause Auto Scroll");
                Detail_VratKatha.this.autoScrollButton.setBackgroundColor(Color.RED);
                Detail_VratKatha.this.autoScrollState = 1;
                Detail_VratKatha.this.contentView.pauseScroll();
                if (Detail_VratKatha.this.contentView.isScrolling()) {
                    Detail_VratKatha.this.contentView.resumeScroll();
                    return;
                } else {
                    Detail_VratKatha.this.contentView.startScroll();
                    return;
                }
            }
            // Switching to stopped: an interstitial is requested before the state and the button
            // go back to Play.
            preferenceManager.showInterstitial(Detail_VratKatha.this);
            Detail_VratKatha.this.autoScrollState = 0;
            Detail_VratKatha.this.autoScrollButton.setText("Play Auto Scroll");
            Detail_VratKatha.this.autoScrollButton.setBackgroundColor(Color.YELLOW);
            Detail_VratKatha.this.contentView.pauseScroll();
        }
    };

    public View.OnClickListener increaseListener = new View.OnClickListener() {
        public void onClick(View view) {
            // The 100 px limit is checked before adding, so the size can end up to 2 px above it;
            // for example, 99 px becomes 101 px.
            if (Detail_VratKatha.this.contentView.getTextSize() < 100.0f) {
                Detail_VratKatha.this.oldTextSize = Detail_VratKatha.this.contentView.getTextSize();
                Detail_VratKatha.this.newTextSize = Detail_VratKatha.this.oldTextSize + 2.0f;
                // Example with a scaled density of 2.0: 40 px plus 2 gives 42 px, which is passed
                // as 21 sp and renders at 42 px.
                Detail_VratKatha.this.contentView.setTextSize(Detail_VratKatha.pxToSp(Detail_VratKatha.this.getApplicationContext(), Detail_VratKatha.this.newTextSize));
            }
        }
    };

    public View.OnClickListener decreaseListener = new View.OnClickListener() {
        public void onClick(View view) {
            // The lower limit of 14 px is also checked before the 2 px step, so 15 px can drop to
            // 13 px.
            if (Detail_VratKatha.this.contentView.getTextSize() > 14.0f) {
                Detail_VratKatha.this.oldTextSize = Detail_VratKatha.this.contentView.getTextSize();
                Detail_VratKatha.this.newTextSize = Detail_VratKatha.this.oldTextSize - 2.0f;
                Detail_VratKatha.this.contentView.setTextSize(Detail_VratKatha.pxToSp(Detail_VratKatha.this.getApplicationContext(), Detail_VratKatha.this.newTextSize));

            }
        }
    };
}
