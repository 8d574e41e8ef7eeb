/*
 * A FrameLayout that inflates template_small into itself. Once it is handed a NativeAd, it keeps
 * the ad and puts the ad's headline into ad_headline.
 */
package com.dorvatec.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvatec.vratkatha.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A small native ad: the placeholder shimmer_view_container while the ad loads, and reladview,
 * hidden until an ad is bound, which shows the ad's headline.
 */
public class TemplateViewSmall extends FrameLayout {

    public NativeAd nativeAd;

    public TemplateViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.template_small, this);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only the headline is filled in here. A null ad throws on getHeadline, after nativeAd has
        // already been set.
        this.nativeAd = nativeAd;
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
    }
}
