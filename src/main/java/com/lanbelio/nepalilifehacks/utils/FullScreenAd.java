/*
 * Wraps one interstitial ad made from a context; each requestNewInterstitial call sets the ad
 * unit, installs a listener that shows the ad once it has loaded, and starts a fresh load, so the
 * ad appears as soon as loading succeeds.
 */
package com.lanbelio.nepalilifehacks.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAd {
    private final InterstitialAd interstitialAd;

    public FullScreenAd(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public void requestNewInterstitial(String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
