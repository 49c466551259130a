package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application class named in the manifest. It owns the app-open ad the splash waits for.
 */
public class MyApplication extends Application {

    public static AppOpenAdManager appOpenAdManager;
    /**
     * Cleared by the splash once its app-open step is over.
     */
    public static boolean needToShow = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Shows the loaded app-open ad, or completes at once when there is none.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Loads and keeps one app-open ad for unit AdsVariable.appOpen.
     */
    public class AppOpenAdManager {
        private AppOpenAd appOpenAd;
        /**
         * Set when the last load failed; the splash countdown reads it to fall back to the
         * interstitial.
         */
        public boolean isFaildLoadingAd;

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        public void loadAd(Context context) {
            isFaildLoadingAd = false;
            AppOpenAd.load(context, AdsVariable.appOpen, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isFaildLoadingAd = true;
                }
            });
        }

        void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (appOpenAd == null) {
                onShowAdCompleteListener.onShowAdComplete();
                return;
            }
            // An ad is shown once; it is dropped before showing.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    onShowAdCompleteListener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onShowAdCompleteListener.onShowAdComplete();
                }
            });
            ad.show(activity);
        }
    }
}
