package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads ads ahead of the screen that shows them and keeps them until that screen takes them.
 */
public class AdsPreloadUtils {

    /**
     * The preloaded interstitial, or null; AdsLoadUtil.callAdMobAds takes it before loading a new one.
     */
    public static InterstitialAd interstitialAd;

    Activity activity;
    private NativeAd nativeAd;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    public void callPreloadInterstitial(String unit) {
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public void callPreloadSmallNative(String unit) {
        new AdLoader.Builder(activity, unit)
                .forNativeAd(ad -> nativeAd = ad)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the preloaded native ad, or null if none has loaded, and forgets it so it is shown once.
     */
    public NativeAd takeNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
