package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK, which no registry here serves: a banner as wide as the screen, 50 dp high. */
public class BannerAdSize {
    public final int widthDp;
    public final int heightDp = 50;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize forWidth(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }
}
