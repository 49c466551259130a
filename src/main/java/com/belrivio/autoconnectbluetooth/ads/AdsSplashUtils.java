/*
 * Runs the splash screen's ad start-up: on construction it copies cached ad settings from shared
 * preferences into the static AdsVariable fields, then refreshes them from a plain-text server
 * response and saves them back. Control then passes through consent gathering with the User
 * Messaging Platform and Mobile Ads SDK initialization, and then, when online and allowed, either
 * an app open ad watched by a countdown or a splash interstitial, before the caller's
 * SplashInterface.nextActivity is invoked. OkHttp callbacks arrive on a background thread, so each
 * hand-off back into the flow is posted to the activity's UI thread. The state shared with the
 * rest of the app is the static ad configuration plus the app open ad manager held by
 * MyApplication.
 */
package com.belrivio.autoconnectbluetooth.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.belrivio.autoconnectbluetooth.HomeActivity;
import com.belrivio.autoconnectbluetooth.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves one splash run for one activity and callback; all work starts from the constructor, so
 * creating an instance is enough to begin the sequence.
 */
public class AdsSplashUtils {

    Activity activity;
    AdsLoadUtil adsLoadUtil;
    /**
     * Fetched with a plain GET; the body is expected as entries separated by "#", each written as
     * key$value.
     */
    String serverLink;
    SharedPreferences sharedPreferences;
    /**
     * Created in getOnlineIds and committed later from the OkHttp callback thread once the server
     * values are applied.
     */
    SharedPreferences.Editor myEdit;
    SplashInterface splashInterface;

    /**
     * The request starts before the constructor returns, and callbacks later call runOnUiThread
     * and getSystemService on this activity.
     */
    public AdsSplashUtils(Activity activity, String serverLink, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.splashInterface = splashInterface;
        adsLoadUtil = new AdsLoadUtil(activity);
        getOnlineIds();
    }

    /**
     * nextActivity is how the flow leaves the splash; callNativePreload is invoked only from
     * goToMain while online, before any full-screen ad is tried.
     */
    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
    }

    /**
     * Stored values are applied first, so the offline, failed and non-success paths still run with
     * the last saved configuration rather than the AdsVariable initializers.
     */
    public void getOnlineIds() {
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // These defaults replace the AdsVariable initializers, so on a first launch
        // ads_loading_flg becomes "11" here, not the "0" declared there.
        AdsVariable.ads_loading_flg = sharedPreferences.getString("ads_loading_flg", "11");
        AdsVariable.ads_loading_flg_all = sharedPreferences.getString("ads_loading_flg_all", "11");
        AdsVariable.appOpen = sharedPreferences.getString("appOpen", "11");
        AdsVariable.appOpen_on_splash = sharedPreferences.getString("appOpen_on_splash", "11");
        AdsVariable.fullscreen_preload = sharedPreferences.getString("fullscreen_preload", "11");
        AdsVariable.full_Splash_Activity = sharedPreferences.getString("full_Splash_Activity", "11");
        AdsVariable.fullscreen_Home = sharedPreferences.getString("fullscreen_Home", "11");
        AdsVariable.fullscreen_displayqr_back = sharedPreferences.getString("fullscreen_displayqr_back", "11");
        AdsVariable.banner_home = sharedPreferences.getString("banner_home", "11");
        AdsVariable.displayqr_AdFlagOnline = sharedPreferences.getString("displayqr_AdFlagOnline", "1");
        AdsVariable.native_lang = sharedPreferences.getString("native_lang", "11");
        // Unlike the other flags, this one is kept on HomeActivity rather than on AdsVariable.
        HomeActivity.home_AdFlagOnline = sharedPreferences.getString("home_AdFlagOnline", "1");
        AdsVariable.pubId = sharedPreferences.getString("pubId", "11");
        // Colors are stored with their leading "#", matching how the server branch below writes
        // them.
        AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "#e6fefb");
        AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "#168DFB");
        AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "#787676");
        AdsVariable.native_text_color_app_name = sharedPreferences.getString("native_text_color_app_name", "#ACACAC");
        AdsVariable.native_text_color_sp_con = sharedPreferences.getString("native_text_color_sp_con", "#ACACAC");
        AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "#1199E5");
        AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "#ffffff");
        AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "#7E88FB");
        AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "#E6FEFB");


        // Offline, no request is made and the delayed branch at the end takes over.
        if (isNetworkAvailable()) {


            try {
                // A new client is built for each call.
                OkHttpClient client = new OkHttpClient();


                Request request = new Request.Builder()
                        .url(serverLink)
                        .build();

                // Asynchronous Call
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure still goes through consent and SDK initialization,
                        // using whatever values were loaded from preferences.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: 123 onFailure");
                                next();

                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {


                        // A non-success status skips consent, SDK initialization and saving, and
                        // leaves the splash straight away.
                        if (!response.isSuccessful()) {

                            Log.d("TAG", "run: 123 !response.isSuccessful()");
                            activity.runOnUiThread(() -> splashInterface.nextActivity());
                            return;
                        }

                        // Headers are only written to standard output; nothing else reads them.
                        Headers responseHeaders = response.headers();
                        for (int i = 0; i < responseHeaders.size(); i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }

                        // Example: a body of "pubId$abc#native_bg_color$FFFFFF" splits on "#" into
                        // two entries, and each entry splits on "$" into key and value.
                        String response_totalcodes = response.body().string().trim();
                        for (String data : response_totalcodes.split("#")) {
                            // Keys with no matching case are ignored; displayqr_AdFlagOnline has
                            // no case, so it keeps the value read from preferences.
                            switch (data.split("\\$")[0].trim()) {
                                case "ads_loading_flg":
                                    AdsVariable.ads_loading_flg = data.split("\\$")[1].trim();
                                    break;
                                case "ads_loading_flg_all":
                                    AdsVariable.ads_loading_flg_all = data.split("\\$")[1].trim();
                                    break;
                                case "appOpen_on_splash":
                                    AdsVariable.appOpen_on_splash = data.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload":
                                    AdsVariable.fullscreen_preload = data.split("\\$")[1].trim();
                                    break;
                                case "pubId":
                                    AdsVariable.pubId = data.split("\\$")[1].trim();
                                    break;
                                case "native_bg_color":
                                    // Server colors arrive without "#", so "FFFFFF" is stored as
                                    // "#FFFFFF", ready for color parsing.
                                    AdsVariable.native_bg_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_title":
                                    AdsVariable.native_text_color_title = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_body":
                                    AdsVariable.native_text_color_body = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_app_name":
                                    AdsVariable.native_text_color_app_name = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_sp_con":
                                    AdsVariable.native_text_color_sp_con = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_button_color":
                                    AdsVariable.native_button_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_button_text_color":
                                    AdsVariable.native_button_text_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_ad_tag_bg":
                                    AdsVariable.native_ad_tag_bg = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "native_ad_tag_text":
                                    AdsVariable.native_ad_tag_text = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity":
                                    AdsVariable.full_Splash_Activity = data.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_Home":
                                    AdsVariable.fullscreen_Home = data.split("\\$")[1].trim();
                                    break;
                                case "banner_home":
                                    AdsVariable.banner_home = data.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_displayqr_back":
                                    AdsVariable.fullscreen_displayqr_back = data.split("\\$")[1].trim();
                                    break;
                                case "native_lang":
                                    AdsVariable.native_lang = data.split("\\$")[1].trim();
                                    break;
                                case "appOpen":
                                    AdsVariable.appOpen = data.split("\\$")[1].trim();
                                    break;
                                case "home_AdFlagOnline":
                                    HomeActivity.home_AdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                            }
                        }

                        // Every field is written back, including ones the response did not
                        // mention, so the next launch starts from the merged result.
                        myEdit.putString("ads_loading_flg", AdsVariable.ads_loading_flg);
                        myEdit.putString("ads_loading_flg_all", AdsVariable.ads_loading_flg_all);
                        myEdit.putString("appOpen", AdsVariable.appOpen);
                        myEdit.putString("appOpen_on_splash", AdsVariable.appOpen_on_splash);
                        myEdit.putString("fullscreen_preload", AdsVariable.fullscreen_preload);
                        myEdit.putString("pubId", AdsVariable.pubId);
                        myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                        myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                        myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                        myEdit.putString("native_text_color_app_name", AdsVariable.native_text_color_app_name);
                        myEdit.putString("native_text_color_sp_con", AdsVariable.native_text_color_sp_con);
                        myEdit.putString("native_button_color", AdsVariable.native_button_color);
                        myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);
                        myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                        myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);
                        myEdit.putString("full_Splash_Activity", AdsVariable.full_Splash_Activity);
                        myEdit.putString("fullscreen_Home", AdsVariable.fullscreen_Home);
                        myEdit.putString("banner_home", AdsVariable.banner_home);
                        myEdit.putString("displayqr_AdFlagOnline", AdsVariable.displayqr_AdFlagOnline);
                        myEdit.putString("fullscreen_displayqr_back", AdsVariable.fullscreen_displayqr_back);
                        myEdit.putString("native_lang", AdsVariable.native_lang);
                        myEdit.putString("home_AdFlagOnline", HomeActivity.home_AdFlagOnline);
                        // commit is synchronous on this background thread, so the values are on
                        // disk before next() is posted to the UI thread.
                        myEdit.commit();


                        // Continue on the UI thread because consent forms and ad loading are
                        // started from there.
                        activity.runOnUiThread(() -> {
                            next();

                        });
                    }
                });
            } catch (Exception e) {
                // Reached when building or enqueuing the request throws, for example on a
                // malformed URL; next() then runs on the calling thread.
                next();
            }

        } else {


            // The Handler binds to the looper of the thread that built this object, and the flow
            // resumes after 3000 ms.
            new Handler().postDelayed(this::next, 3000);
        }

    }

    /**
     * Cuts text into consecutive pieces of at most size characters; with "abcdefg" and 3 the
     * capacity is (7 + 2) / 3 = 3 and the result is "abc", "def", "g". Size must be positive,
     * since zero throws ArithmeticException in the capacity division; empty text yields an empty
     * list.
     */
    public static List<String> splitEqually(String text, int size) {
        // Give the list the right capacity to start with.
        List<String> ret = new ArrayList<>((text.length() + size - 1) / size);

        for (int start = 0; start < text.length(); start += size) {
            ret.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return ret;
    }

    /**
     * Returns a lowercase two-letter country code, from the SIM first and then from the network,
     * or null when neither gives exactly two characters.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Kept as a field so the form callback can ask canRequestAds after the update completes.
     */
    private ConsentInformation consentInformation;

    /**
     * Refreshes consent status, shows the form only if the platform requires it, then moves on to
     * SDK initialization; every outcome either initializes the SDK or leaves the splash.
     */
    void next() {

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                loadAndShowError -> {
                                    // A form error still initializes the SDK, so ad loading
                                    // continues even when the consent form could not be shown.
                                    if (loadAndShowError != null) {
                                        // Consent gathering failed.

                                        initializeMobileAdsSdk();
                                        return;
                                    }

                                    // Consent has been gathered. Without it no ad can be requested,
                                    // so the splash goes straight on.
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();

                                    } else {
                                        nextactivity();
                                    }
                                }
                        );
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError requestConsentError) {
                        // A failed status update also falls through to SDK initialization rather
                        // than stopping the splash.
                        initializeMobileAdsSdk();
                    }
                });

    }


    /**
     * goToMain runs once initialization reports completion, or at once if initialize throws.
     */
    public void initializeMobileAdsSdk() {
        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();
                }
            });
        } catch (Exception e) {
            goToMain();
        }
    }

    /**
     * Reset to 0 before the countdown and when it finishes; during ticks it holds the whole
     * seconds left, rounded up.
     */
    private long secondsRemaining;

    /**
     * Picks the splash ad route: online with appOpen_on_splash other than "11" starts the app open
     * countdown, online otherwise shows the splash interstitial, and offline leaves the splash.
     */
    public void goToMain() {


        if (isNetworkAvailable()) {

            // The native preload is requested on both online routes, before any full-screen ad is
            // attempted.
            splashInterface.callNativePreload();

            secondsRemaining = 0;
            if (!AdsVariable.appOpen_on_splash.equalsIgnoreCase("11")) {

                // A load is started only when no app open ad is ready, so one already cached is
                // reused.
                if (!MyApplication.appOpenAdManager.isAdAvailable()) {
                    MyApplication.appOpenAdManager.loadAd(activity);

                }

                // AdsVariable.appOpenSplashTime is in seconds; the timer multiplies it by 1000.
                createTimer(AdsVariable.appOpenSplashTime);

            } else {

                // Both interstitial outcomes, shown or failed, continue to the next activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();
                            }
                        });


                    }

                });


            }

        } else {
            nextactivity();

        }
    }

    /**
     * Polls once per second for the app open ad's state and, on the first tick that decides, shows
     * an interstitial or the app open ad and cancels itself; if none decides, onFinish makes the
     * choice.
     */
    private void createTimer(long seconds) {
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // With 30 seconds, a first tick at 29995 ms gives 29 + 1 = 30, which is
                        // not below 30, so the branches only act from the next tick onward (28990
                        // ms gives 29).
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);

                        // Losing the connection during the wait falls back to the splash
                        // interstitial path.
                        if (secondsRemaining < seconds && !isNetworkAvailable()) {
                            MyApplication.needToShow = false;
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }
                            });
                            cancel();

                        } else if (secondsRemaining < seconds && MyApplication.appOpenAdManager.isFaildLoadingAd()) {
                            // A failed app open load switches to the interstitial path, and the
                            // flag is reset first so later checks do not see the old failure.
                            MyApplication.needToShow = false;

                            MyApplication.appOpenAdManager.isFaildLoadingAd = false;

                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }
                            });
                            cancel();

                        } else if (secondsRemaining < seconds && MyApplication.appOpenAdManager.isAdAvailable()) {
                            // The ad is available here, but showing it needs the MyApplication
                            // instance.
                            Application application = activity.getApplication();

                            // If the application is not an instance of MyApplication, continue
                            // without showing the app open ad.
                            if (!(application instanceof MyApplication)) {
                                // This path never shows the app open ad; it either tries an
                                // interstitial or leaves.
                                MyApplication.needToShow = false;

                                if (MyApplication.appOpenAdManager.isFaildLoadingAd()) {
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();
                                        }
                                    });
                                } else {
                                    nextactivity();
                                }
                                cancel();

                                return;
                            }

                            // No cancel() follows this call, so the countdown keeps ticking.
                            if (MyApplication.appOpenAdManager.isFaildLoadingAd()) {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }
                                });
                            } else {
                                // Show the app open ad.
                                new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullscreen_preload);
                                ((MyApplication) application)
                                        .showAdIfAvailable(
                                                activity, new MyApplication.OnShowAdCompleteListener() {
                                                    @Override
                                                    public void onShowAdComplete() {
                                                        MyApplication.needToShow = false;
                                                        nextactivity();
                                                    }
                                                });
                                // cancel() stops further ticks and keeps onFinish from running, so
                                // the flow continues only through the show-complete listener.
                                cancel();

                            }
                        }
                    }


                    @Override
                    public void onFinish() {
                        // Reached only when no tick cancelled the timer, so the whole wait passed
                        // without a decision.
                        secondsRemaining = 0;

                        Application application = activity.getApplication();


                        // Without MyApplication no ad is shown and the splash is left directly.
                        if (!(application instanceof MyApplication)) {
                            MyApplication.needToShow = false;
                            nextactivity();
                            return;
                        }

                        // A recorded load failure takes the interstitial path instead of the app
                        // open ad.
                        if (MyApplication.appOpenAdManager.isFaildLoadingAd()) {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }
                            });
                        } else {
                            // The interstitial preload is started before the app open ad is shown,
                            // the same order as in onTick.
                            new AdsPreloadUtils(activity).callPreloadInterstitial(AdsVariable.fullscreen_preload);
                            ((MyApplication) application)
                                    .showAdIfAvailable(activity, new MyApplication.OnShowAdCompleteListener() {
                                        @Override
                                        public void onShowAdComplete() {
                                            MyApplication.needToShow = false;

                                            nextactivity();
                                        }
                                    });
                        }

                    }
                };
        // The first tick fires right after start, which the worked numbers in onTick rely on.
        countDownTimer.start();
    }

    /**
     * All exits from the ad flow go through here to the caller's callback.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }


    /**
     * True only when there is an active network that reports itself connected; a null active
     * network counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
