/*
 * Home menu screen that loads one native ad into a template view inside adContainer and gives each
 * text item its own action. The items open the list of vrat stories, the about screen, a store
 * search page, a share sheet with the app's store link, this package's store entry for rating, or
 * a short toast. Pressing back finishes the activity.
 */
package com.dorvatec.vratkatha;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvatec.nativetemplates.TemplateViewSmall;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class Start_Page extends AppCompatActivity {
    public PreferenceManagerApp app;
    public TextView indexText,
            ourAppText,
            shareText,
            contactText,
            rateText,
            gujaratiText,
            abcText;
    /**
     * Holds the native ad template and is made visible only once an ad arrives.
     */
    public LinearLayout adContainer;
    /**
     * Released in onDestroy when it has been set.
     */
    public AdView bannerAd;

    public void exitActivity() {
        Start_Page.this.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_page);

        // The cast succeeds only when the running Application is a PreferenceManagerApp; otherwise
        // it throws ClassCastException.
        app = (PreferenceManagerApp) getApplicationContext();

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        adContainer = findViewById(R.id.ad_view);

        // The native ad unit id comes from the natives string resource. The load is asynchronous,
        // and the listener below runs only when it succeeds.
        new AdLoader.Builder(this, getResources().getString(R.string.natives))

                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            // OnNativeAdLoadedListener implementation.
                            @Override
                            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                                // Hides the template's shimmer placeholder and shows the real ad
                                // layout before binding the ad. These lookups need the template to
                                // contain both child ids.
                                TemplateViewSmall template = adContainer.findViewById(R.id.my_template);
                                adContainer.setVisibility(View.VISIBLE);

                                template.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);

                                template.findViewById(R.id.reladview).setVisibility(View.VISIBLE);
                                template.setNativeAd(nativeAd);
                            }
                        })
                .withAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError errorCode) {
                            }
                        })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdRequest.Builder().build());

        indexText = findViewById(R.id.tvindex);

        contactText = findViewById(R.id.tvcontact);

        rateText = findViewById(R.id.tvRateus);

        ourAppText = findViewById(R.id.tvOurApp);

        shareText = findViewById(R.id.tvshareapp);

        abcText = findViewById(R.id.tvabc);

        gujaratiText = findViewById(R.id.text_guj);

        indexText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Start_Page.this, Vrat.class);
                        startActivity(intent);
                    }
                });

        ourAppText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the store's publisher search page in whichever app handles this
                        // https link.
                        Intent intent =
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(
                                                "https://play.google.com/store/search?q=pub:" + "Example+Apps"));
                        startActivity(intent);
                    }
                });
        shareText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A plain-text ACTION_SEND with the store link as the body and a fixed
                        // subject; the system chooses the target app.
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        String url =
                                "https://play.google.com/store/apps/details?id=com.example.vratkatha";

                        share.putExtra(Intent.EXTRA_SUBJECT, "Vrat-Katha In Hindi :");
                        share.putExtra(Intent.EXTRA_TEXT, url);

                        share.setType("text/plain");
                        startActivity(share);
                    }
                });

        contactText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Start_Page.this, About.class);
                        startActivity(intent);
                    }
                });
        rateText.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The market: scheme targets an installed store app for this package. If
                        // no app handles it, the catch shows a toast instead of letting the
                        // activity crash.
                        Uri uri =
                                Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent invite = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(invite);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "Can't load play store", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        abcText.setOnClickListener(helloListener);
    }

    /**
     * Assigned when the activity object is built, so it already exists when onCreate attaches it
     * to abcText.
     */
    public View.OnClickListener helloListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(Start_Page.this, "Hello", Toast.LENGTH_LONG).show();
                }
            };

    @Override
    public void onDestroy() {
        // Releases the banner only if one was assigned.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
