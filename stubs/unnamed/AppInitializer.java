package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK, which no registry here serves: the stand-in has nothing to start, so the app goes straight on. */
public class AppInitializer {
    public static void initialize(Context context) {
    }
}
