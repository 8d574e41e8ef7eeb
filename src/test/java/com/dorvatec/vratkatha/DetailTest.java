/*
 * Drives the detail screen reached by tapping the first list entry. It covers the title and text
 * from the bundled data, text-size steps of 2 px and their limits, and the auto-scroll button's
 * play, pause and resume, with the interstitial used on pause. It also covers back resetting the
 * scroll, and the share and up menu items.
 */
package com.dorvatec.vratkatha;

import static com.dorvatec.vratkatha.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailTest {

    /** Taps the first katha of the list; the full-page ad shows first. */
    static Detail_VratKatha detail() throws Exception {
        // The tap goes through the list's click listener. The detail intent exists only after
        // idle(0) lets the full-page ad's posted result arrive, as ListTest shows.
        list().listView.performItemClick(null, 0, 0);
        idle(0);
        return next();
    }

    /** Two seconds pass and a frame is drawn: Robolectric draws none by itself. */
    static void frame(MarqueeTextView content) {
        idle(2);
        // computeScroll applies the scroller's position at the current fake clock time, which is
        // what a drawn frame would do.
        content.computeScroll();
    }

    @Test
    public void showsTheEntryAndChangesTheTextSizeWithinBounds() throws Exception {
        Detail_VratKatha detail = detail();
        assertEquals("सोमवार व्रत कथा", detail.titleView.getText().toString());
        assertTrue(detail.contentView.getText().toString().startsWith("किसी नगर में एक साहूकार रहता था।"));

        float size = detail.contentView.getTextSize();
        detail.increaseView.performClick();
        assertEquals(size + 2, detail.contentView.getTextSize(), 0.01);
        detail.decreaseView.performClick();
        assertEquals(size, detail.contentView.getTextSize(), 0.01);

        // Steps up until the size is 100 px or more. The extra tap below must then change nothing,
        // so that size is the upper limit.
        while (detail.contentView.getTextSize() < 100) {
            detail.increaseView.performClick();
        }
        size = detail.contentView.getTextSize();
        detail.increaseView.performClick();
        assertEquals(size, detail.contentView.getTextSize(), 0.01);

        // Likewise down to 14 px or less, where one more tap must change nothing.
        while (detail.contentView.getTextSize() > 14) {
            detail.decreaseView.performClick();
        }
        size = detail.contentView.getTextSize();
        detail.decreaseView.performClick();
        assertEquals(size, detail.contentView.getTextSize(), 0.01);
    }

    @Test
    public void playScrollsPauseStopsAndShowsTheInterstitialPlayGoesOn() throws Exception {
        Detail_VratKatha detail = detail();
        MarqueeTextView content = detail.contentView;
        frame(content);
        // Before play nothing moves, even after two seconds and a frame.
        assertEquals(0, content.getScrollY());

        detail.autoScrollButton.performClick();
        assertEquals("Pause Auto Scroll", detail.autoScrollButton.getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) detail.autoScrollButton.getBackground()).getColor());
        frame(content);
        // The offset after two seconds of play; it must hold unchanged through the pause below.
        int stopped = content.getScrollY();
        assertTrue(stopped > 0);

        // Pause is expected to use the loaded interstitial, after which the app clears
        // interstitialAd.
        assertNotNull(app().interstitialAd);
        detail.autoScrollButton.performClick();
        assertEquals("Play Auto Scroll", detail.autoScrollButton.getText().toString());
        assertEquals(Color.YELLOW, ((ColorDrawable) detail.autoScrollButton.getBackground()).getColor());
        frame(content);
        assertNull(app().interstitialAd);
        assertEquals(stopped, content.getScrollY());

        detail.autoScrollButton.performClick();
        // Resume must start the scroller from where the pause left the text, not from the top.
        assertEquals(stopped, content.scroller.getStartY());
        frame(content);
        assertTrue(content.getScrollY() > stopped);

        // Back must put the text at the top, end isScrolling and finish, all in one step.
        detail.onBackPressed();
        assertEquals(0, content.getScrollY());
        assertFalse(content.isScrolling());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareSendsTitleContentAndLinkAndUpCloses() throws Exception {
        Detail_VratKatha detail = detail();
        // clickMenuItem runs the activity's item handling as if that item had been chosen, without
        // the menu ever being shown.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        Intent share = nextIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the title, a blank line, then the entry's text, with the store link last on
        // its own line.
        assertTrue(text.startsWith("सोमवार व्रत कथा\n\nकिसी नगर में"));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=com.example.vratkatha"));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
