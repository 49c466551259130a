package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a banner into a container and reports whether it loaded.
 */
public class AdsBannerUtils {

    /**
     * The banner view is built on the activity handed to callAdMobBanner, so the context is not kept.
     */
    public AdsBannerUtils(Context context) {
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }

    /**
     * nextActivity() when the banner loads; loadToFail() when it does not.
     */
    public void callAdMobBanner(FrameLayout container, String unit, Activity activity, AdsInterface adsInterface) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unit);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
