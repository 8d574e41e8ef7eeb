/*
 * Covers the first seconds after launch. A first run shows the splash with its progress bar, loads
 * both full-page ads and opens the disclaimer after three seconds, while a later run goes to the
 * start page. The disclaimer's allow and cancel buttons decide whether "inst" is recorded.
 */
package com.dorvatec.vratkatha;

import static com.dorvatec.vratkatha.Screens.*;
import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstRunShowsTheSplashLoadsAdsThenTheDisclaimer() throws Exception {
        Splash splash = launch(false);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertEquals("true", app().getAdFlag());
        // At two seconds the ads are loaded but the splash has not moved on; the third second
        // moves it on.
        idle(2);
        assertNull(nextIntent());
        assertNotNull(app().fullPageAd);
        assertNotNull(app().interstitialAd);
        idle(1);
        assertTrue(splash.isFinishing());
        assertTrue(next() instanceof DisclaimActivity);
    }

    @Test
    public void laterRunGoesStraightToTheStartPage() throws Exception {
        launch(true);
        idle(3);
        assertTrue(next() instanceof Start_Page);
    }

    @Test
    public void allowNeedsTheTermsAndRecordsAcceptance() throws Exception {
        launch(false);
        idle(3);
        DisclaimActivity disclaimer = next();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app());
        // tap sends real touch events, so allow, which stays disabled until the terms box is
        // ticked, ignores it. performClick would call the listener even on a disabled view.
        tap(disclaimer.allowButton);
        assertNull(nextIntent());
        assertFalse(preferences.contains("inst"));

        // Ticking and then unticking must disable allow again, so the button follows the box both
        // ways.
        disclaimer.termsCheckBox.setChecked(true);
        disclaimer.termsCheckBox.setChecked(false);
        assertFalse(disclaimer.allowButton.isEnabled());
        disclaimer.termsCheckBox.setChecked(true);
        tap(disclaimer.allowButton);
        assertTrue(preferences.getBoolean("inst", false));
        assertTrue(next() instanceof Start_Page);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void cancelClosesWithoutRecording() throws Exception {
        launch(false);
        idle(3);
        DisclaimActivity disclaimer = next();
        disclaimer.cancelButton.performClick();
        assertTrue(disclaimer.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("inst"));
        assertNull(nextIntent());
    }
}
