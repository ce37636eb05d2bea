// Stand-in for Google Mobile Ads' InterstitialAd, which no registry serves: never loads, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // no network: never loads
    }

    public void setAdListener(AdListener listener) {
        // never loads, so the listener is never called
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // nothing to show
    }
}
