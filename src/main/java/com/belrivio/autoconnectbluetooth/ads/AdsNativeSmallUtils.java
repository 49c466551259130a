/*
 * Fills a frame with a small native ad, taking the one preloaded by AdsPreloadUtils when it is
 * ready and loading one otherwise, then reports the outcome to the caller through AdsInterface.
 * The ad view is assembled in code as a vertical column of ad tag, headline, body and action
 * button, each coloured from AdsVariable strings, and registered with a NativeAdView so the SDK
 * can track it.
 */
package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a small native ad, built in code and coloured with the AdsVariable native colours.
 */
public class AdsNativeSmallUtils {

    /**
     * Used only for the display density in getRoundRectForBg; the other methods use the activity
     * passed to them.
     */
    Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }

    /**
     * The card behind the ad: a rectangle with 10 dp corners in AdsVariable.native_bg_color.
     */
    public Drawable getRoundRectForBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Corners are 10 dp converted to pixels: at density 2.75 that is 27.5 px.
        drawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
        // parseColor throws IllegalArgumentException if an AdsVariable colour string cannot be
        // parsed.
        drawable.setColor(Color.parseColor(AdsVariable.native_bg_color));
        return drawable;
    }

    /**
     * Shows the ad preloaded by preloaded (which may be null) if one is ready, else loads unit.
     * nextActivity() once the ad is in frame; loadToFail() when none loads.
     */
    public void callAdMobNative(AdsPreloadUtils preloaded, FrameLayout frame, String unit, Activity activity, AdsInterface adsInterface) {
        // takeNativeAd clears what it returns, so a preloaded ad fills one frame and the next call
        // loads a new ad.
        NativeAd nativeAd = preloaded == null ? null : preloaded.takeNativeAd();
        if (nativeAd != null) {
            show(nativeAd, frame, activity);
            // On this path nextActivity runs at once, inside this call; on the loading path it
            // runs later, from the loader's callback.
            adsInterface.nextActivity();
            return;
        }
        new AdLoader.Builder(activity, unit)
                .forNativeAd(ad -> {
                    show(ad, frame, activity);
                    adsInterface.nextActivity();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the frame is left as it was and only loadToFail is called.
                        adsInterface.loadToFail();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    private void show(NativeAd nativeAd, FrameLayout frame, Activity activity) {
        TextView adTag = new TextView(activity);
        adTag.setText("Ad");
        adTag.setTextColor(Color.parseColor(AdsVariable.native_ad_tag_text));
        adTag.setBackgroundColor(Color.parseColor(AdsVariable.native_ad_tag_bg));

        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(Color.parseColor(AdsVariable.native_text_color_title));

        TextView body = new TextView(activity);
        body.setText(nativeAd.getBody());
        body.setTextColor(Color.parseColor(AdsVariable.native_text_color_body));

        Button callToAction = new Button(activity);
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setTextColor(Color.parseColor(AdsVariable.native_button_text_color));
        callToAction.setBackgroundColor(Color.parseColor(AdsVariable.native_button_color));

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Explicit wrap-content params keep the tag narrow; the other views get the vertical
        // LinearLayout's default full-width params.
        column.addView(adTag, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        column.addView(headline);
        column.addView(body);
        column.addView(callToAction);

        NativeAdView adView = new NativeAdView(activity);
        adView.addView(column);
        // The asset views are registered before setNativeAd, the order the SDK needs to bind
        // clicks and impressions to them.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);

        // Clearing first means a repeated call replaces the old ad instead of stacking a second
        // one.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
