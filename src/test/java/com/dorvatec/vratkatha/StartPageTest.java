/*
 * Checks the start page after a later-run launch. The native ad replaces its placeholder once
 * loaded, and each item starts its screen or sends its intent. Rating falls back to a toast when
 * no app can take the market link.
 */
package com.dorvatec.vratkatha;

import static com.dorvatec.vratkatha.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    @Test
    public void showsTheNativeAdOnceItLoads() throws Exception {
        Start_Page page = startPage();
        View template = page.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, page.adContainer.getVisibility());
        assertEquals(View.GONE, template.findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(View.VISIBLE, template.findViewById(R.id.reladview).getVisibility());
        assertEquals("Ad", ((TextView) template.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void itemsOpenTheirScreensAndSendTheirIntents() throws Exception {
        Start_Page page = startPage();
        // Only the list's intent is checked; the list itself is not built.
        page.indexText.performClick();
        assertEquals(Vrat.class.getName(), nextIntent().getComponent().getClassName());

        page.contactText.performClick();
        // next() builds About, so its layout can be read; the contact address must appear in the
        // text of the content view's first child.
        About about = next();
        ViewGroup content = about.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("support@example.com"));

        page.ourAppText.performClick();
        Intent store = nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=pub:Example+Apps", store.getDataString());

        page.shareText.performClick();
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Vrat-Katha In Hindi :", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.vratkatha",
                share.getStringExtra(Intent.EXTRA_TEXT));

        page.rateText.performClick();
        assertEquals("market://details?id=com.dorvatec.vratkatha", nextIntent().getDataString());

        page.abcText.performClick();
        // abcText only shows a toast and starts nothing.
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void rateWithNoStoreAppSaysSo() throws Exception {
        Start_Page page = startPage();
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, as on a device with no store app.
        shadowOf(app()).checkActivities(true);
        page.rateText.performClick();
        assertEquals("Can't load play store", ShadowToast.getTextOfLatestToast());
    }
}
