/*
 * Checks AutoScrollingTextView's scroll figures in a view 300 px tall. A pass starts one viewport
 * below and runs the viewport plus four lines at 65 ms per pixel. A new speed applies when a
 * finished pass restarts, and with continuous scrolling off the view stays finished.
 */
package com.dorvatec.vratkatha;

import static com.dorvatec.vratkatha.Screens.idle;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.Scroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AutoScrollingTextViewTest {

    @Test
    public void scrollsUpFromBelowAtItsSpeedAndStartsAgain() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        AutoScrollingTextView view = new AutoScrollingTextView(about);
        view.setText("एक\nदो\nतीन\nचार");
        about.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // idle(0) lets the pending layout run, so the height is known.
        idle(0);

        Scroller scroller = view.scroller;
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        // Example: with no padding and 40 px lines, a height of 300 gives a total of 300 + 160 =
        // 460, a start of -300 and a duration of 29900 ms.
        int total = height + 4 * view.getLineHeight();
        assertEquals(-height, scroller.getStartY());
        assertEquals(total, scroller.getFinalY() - scroller.getStartY());
        assertEquals((int) (total * 65f), scroller.getDuration());

        view.setSpeed(10f);
        scroller.forceFinished(true);
        // Ending the pass and calling computeScroll by hand stands in for the frame that would
        // restart it.
        view.computeScroll();
        assertFalse(scroller.isFinished());
        assertEquals((int) (total * 10f), scroller.getDuration());

        view.setContinuousScrolling(false);
        scroller.forceFinished(true);
        view.computeScroll();
        assertTrue(scroller.isFinished());
    }
}
