// Stand-in for Google Mobile Ads' InterstitialAd: loading always succeeds and show only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "loadAd");
        // Loading completes at once, with no network. In the real class, isLoaded turns true only
        // later, after a successful load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d("InterstitialAd", "show");
        // No ad appears. Only a log line is written.
        loaded = false;
    }
}
