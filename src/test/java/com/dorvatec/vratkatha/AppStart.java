/*
 * Walks the app's screens one by one. Each pass builds the activity named by the last started
 * intent and saves a numbered PNG of its window. It then waits three seconds of looper time and
 * takes the next intent the app started, stopping when there is none.
 */
package com.dorvatec.vratkatha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host: starts the manifest's launcher activity as a
 * launcher would and follows each screen that the app opens by itself, printing it and saving a
 * picture of it under target/screens/. Not part of the tests: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        PreferenceManagerApp app = Screens.app();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; next != null; n++) {
            Activity screen = Screens.start(next);
            // idle(0) runs work that is already due, such as posted ad callbacks, before the
            // picture is taken.
            Screens.idle(0);
            File picture = new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png");
            View decor = screen.getWindow().getDecorView();
            // Under the w360dp-h640dp-xhdpi qualifiers the decor is 720 by 1280 px, and NATIVE
            // graphics mode makes draw render real pixels into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + n + ": " + screen.getClass().getSimpleName() + " (" + picture + ")");
            // Three seconds covers the splash's timed move to the next screen, which LaunchTest
            // expects within that span.
            Screens.idle(3);
            next = Screens.nextIntent();
        }
    }
}
