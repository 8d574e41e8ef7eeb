/*
 * A TextView that scrolls itself vertically with a linear Scroller; TextView's own computeScroll
 * applies the Scroller's position on each frame. resumeScroll measures what is left from the
 * current offset and turns it into a duration at speed milliseconds per pixel, so a resumed scroll
 * keeps its pace. pauseScroll and resetScroll both stop the scroller, but only resetScroll clears
 * started and returns to the top.
 */
package com.dorvatec.vratkatha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * Scrolls its text up at a steady pace until the last line is in view. Nothing moves until
 * startScroll; pauseScroll keeps the text where it is, and resumeScroll goes on from there.
 */
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    public Scroller scroller;
    /** Milliseconds per pixel, so a larger value scrolls more slowly. */
    public float speed = 65f;
    /** True from startScroll until resetScroll, paused or not. */
    public boolean started = false;

    public MarqueeTextView(Context context) {
        super(context);
        initScroller(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public void initScroller(Context context) {
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }

    public void startScroll() {
        scrollTo(0, 0);
        started = true;
        resumeScroll();
    }

    /** Scrolls from the current position to the one that brings the last line into view. */
    public void resumeScroll() {
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 40 lines of 50 px in a 600 px viewport leave 2000 - 600 = 1400 px from the top,
        // lasting 91000 ms at 65. After a pause at 400 px, 1000 px remain, lasting 65000 ms. The
        // distance is never negative, so short text gets a zero-length scroll.
        int distance = Math.max(0, getLineCount() * getLineHeight() - viewHeight - getScrollY());
        scroller.startScroll(0, getScrollY(), 0, distance, (int) (distance * speed));
        invalidate();
    }

    /** The text stays where the last frame put it. */
    public void pauseScroll() {
        scroller.forceFinished(true);
    }

    /** A scroll was started and has neither been reset nor reached its end. */
    public boolean isScrolling() {
        return started && getScrollY() < scroller.getFinalY();
    }

    public void resetScroll() {
        // The scroller is stopped first so that the next frame's computeScroll cannot move the
        // text away from the top again.
        scroller.forceFinished(true);
        started = false;
        scrollTo(0, 0);
    }
}
