/*
 * TextView that loads an optional asset font from its XML attribute and scrolls its text upward in
 * a loop. Both constructors read the attributes first, then install a linear Scroller.
 * startAutoScroll sets up one pass. computeScroll, onDraw and onLayout each start another pass
 * whenever the scroller reports it has finished, so the text keeps cycling while
 * continuousScrolling is true.
 */
package com.dorvatec.vratkatha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoScrollingTextView extends TextView{

    public Scroller scroller;
    /**
     * Milliseconds per pixel scrolled, so a larger value scrolls more slowly.
     */
    public float speed = 65f;
    public boolean continuousScrolling = true;

    public AutoScrollingTextView(Context context) {
        super(context);
        initAttributes(null, 0);
        initScroller(context);
    }

    public AutoScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
        initScroller(context);
    }

    public final void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView, defStyle, 0);
        loadTypeface(a);
        a.recycle();
    }

    /**
     * Reads the font's asset path from myTextStyle; an absent or empty value leaves the current
     * typeface unchanged.
     */
    public void loadTypeface(@SuppressLint("Recycle") TypedArray attributes) {
        String fontPath = attributes.getString(R.styleable.MyTextView_myTextStyle);
        if (fontPath != null && !fontPath.equals("")) {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            setTypeface(typeface);
        }
    }

    /**
     * Starts one pass at -viewHeight, with the text just below the visible area, and runs until
     * the last line has moved past the top. Example: 400 px of content area with 50 px lines and
     * 10 lines gives 900 px of travel, and 900 × 65 = 58500 ms.
     */
    public void startAutoScroll() {
        int viewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        int lineHeight = getLineHeight();
        int lineCount = getLineCount();
        int totalScrollHeight = viewHeight + (lineCount * lineHeight);
        int duration = (int) (totalScrollHeight * speed);
        scroller.startScroll(0, -viewHeight, 0, totalScrollHeight, duration);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null && scroller.isFinished() && continuousScrolling) {
            startAutoScroll();
        }
    }

    public void initScroller(Context context) {
        // setScroller lets TextView's own computeScroll move the view to the scroller's current
        // position on each frame.
        scroller = new Scroller(context, new LinearInterpolator());
        setScroller(scroller);
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scroller != null && scroller.isFinished() && continuousScrolling) {
            startAutoScroll();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (scroller.isFinished()) {
            startAutoScroll();
        }
    }

    public void setContinuousScrolling(boolean continuousScrolling) {
        this.continuousScrolling = continuousScrolling;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
