/*
 * Helpers over Robolectric's paused main looper. idle advances the fake clock and runs what is
 * due, nextIntent takes the activity the app last asked to start, and start builds that activity
 * through setup by its class name. The navigation helpers chain these: launch, three seconds for
 * the splash, the start page, then its index item for the list.
 */
package com.dorvatec.vratkatha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Runs the app from its launcher and follows the screens that it opens, as the host would. */
final class Screens {

    static PreferenceManagerApp app() {
        return (PreferenceManagerApp) RuntimeEnvironment.getApplication();
    }

    static void idle(long seconds) {
        // idleFor moves the clock forward and runs every task due by then, so postDelayed work
        // fires at the matching call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent nextIntent() {
        // Each call removes the intent it returns, so the next call gives the following one, or
        // null when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // setup runs create, start, post-create, resume and visible, so views are laid out and
        // their listeners set.
        return (T) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Builds the screen that the app started last. */
    static <T extends Activity> T next() throws ClassNotFoundException {
        return start(nextIntent());
    }

    /** Starts the manifest's launcher activity, with "inst" recorded as a later run has it. */
    static Splash launch(boolean installed) throws ClassNotFoundException {
        if (installed) {
            PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("inst", true).apply();
        }
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static Start_Page startPage() throws ClassNotFoundException {
        launch(true);
        idle(3);
        return next();
    }

    static Vrat list() throws ClassNotFoundException {
        startPage().indexText.performClick();
        return next();
    }

    /** A finger's tap, which a disabled view ignores. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // View posts its click on ACTION_UP, so the looper must run before the click takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
