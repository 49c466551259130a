package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows an interstitial, then hands control back through FullscreenAds.
 */
public class AdsLoadUtil {

    Activity activity;

    public AdsLoadUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * nextActivity() once the ad closes; loadToFail() when it cannot be loaded or shown.
     */
    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();
    }

    /**
     * Shows the interstitial preloaded by AdsPreloadUtils if one is waiting, else loads unit.
     */
    public void callAdMobAds(String unit, Activity activity, FullscreenAds fullscreenAds) {
        InterstitialAd preloaded = AdsPreloadUtils.interstitialAd;
        if (preloaded != null) {
            AdsPreloadUtils.interstitialAd = null;
            show(preloaded, activity, fullscreenAds);
            return;
        }
        loadAndShow(unit, activity, fullscreenAds);
    }

    /**
     * Loads unit for the splash; a preloaded interstitial is left for the screens after it.
     */
    public void callAdMobAdsSplash(String unit, Activity activity, FullscreenAds fullscreenAds) {
        loadAndShow(unit, activity, fullscreenAds);
    }

    private void loadAndShow(String unit, Activity activity, FullscreenAds fullscreenAds) {
        InterstitialAd.load(this.activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                show(ad, activity, fullscreenAds);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                fullscreenAds.loadToFail();
            }
        });
    }

    private void show(InterstitialAd ad, Activity activity, FullscreenAds fullscreenAds) {
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullscreenAds.loadToFail();
            }
        });
        ad.show(activity);
    }
}
