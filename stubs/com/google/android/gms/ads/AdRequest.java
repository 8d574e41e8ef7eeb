package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for the ad SDK, which no registry here serves: a request that answers later on the main looper. */
public class AdRequest {

    /** Posts the answer to the main looper: loaded for a non-empty ad unit id, failed for an empty one. */
    public void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Unlike the SDK, no network fetch happens, so this check alone can fail a load.
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError("No ad unit id was given"));
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
