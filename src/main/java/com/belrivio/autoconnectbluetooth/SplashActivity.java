/*
 * Shows a splash screen while AdsSplashUtils handles ad setup, then routes the user on.
 * AdsSplashUtils gets this activity, a remote config address and a callback; its nextActivity
 * callback calls openNextScreen, and callNativePreload starts a native ad preload kept in
 * AdsVariable. openNextScreen sends first-time users to LanguageActivity and everyone else to
 * HomeActivity, then finishes the splash. Public static fields hold string ad settings that other
 * screens can read.
 */
package com.belrivio.autoconnectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.Utils.SpManager;
import com.belrivio.autoconnectbluetooth.ads.AdsPreloadUtils;
import com.belrivio.autoconnectbluetooth.ads.AdsSplashUtils;
import com.belrivio.autoconnectbluetooth.ads.AdsVariable;
import com.belrivio.autoconnectbluetooth.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;
    Context context;
    /**
     * Ad settings kept as strings, including numeric ones such as ads_CountGap and
     * oneMinAds_TimeGap, so readers must parse them before using them as numbers.
     */
    public static String banner_Add_widget="11", banner_history="11", banner_paired_device="11", banner_home="11"
            ,banner_scan_device="11",ads_CountGap="15",oneMinAds_TimeGap="60000";
    public static String fullscreen_preload="11",fullscreen_start="11";
    public static String pubid="11",ads_loading_flg="1",ads_loading_flg_all="1";
    public static String appopen="11";
    public static long appopenSplashtime=30;
    public static String appopen_fullscreen_on_splash="11";
    public static int checkads=0;
    AdsSplashUtils adsSplashUtils;
    boolean isDoing = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        context=this;
        // The callback is how control leaves the splash: the screen never moves on by itself and
        // waits for AdsSplashUtils to call nextActivity.
        adsSplashUtils = new AdsSplashUtils(SplashActivity.this,"https://ads-config.example/autoconnectbluetooth_V2.txt",new AdsSplashUtils.SplashInterface() {
            @Override
            public void nextActivity() {
                openNextScreen();
            }
            @Override
            public void callNativePreload() {
                // Stored in the static AdsVariable so the preloader outlives this activity, which
                // finishes as soon as it navigates away.
                AdsVariable.adsPreloadUtilslang=new AdsPreloadUtils(SplashActivity.this);
                AdsVariable.adsPreloadUtilslang.callPreloadSmallNative(AdsVariable.native_lang);
            }
        });
        resize();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isDoing = false;

    }

    /**
     * Picks one of three paths with the same routing: a 1000 ms delay when full_Splash_Activity
     * equals "11" ignoring case, no delay when that flag differs and a network is available, and a
     * 1000 ms delay otherwise. E.g. a flag of "0" with no network waits one second.
     */
    private void openNextScreen() {
        if (AdsVariable.full_Splash_Activity.equalsIgnoreCase("11")) {
            // runOnUiThread keeps startActivity and finish on the UI thread, whatever thread the
            // delayed task or the callback runs on.
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                // Called before getIsFirstTime in each branch, so the first-time check always goes
                // through SpManager after initializingSharedPreference.
                SpManager.initializingSharedPreference(SplashActivity.this);
                if (SpManager.getIsFirstTime()) {
                    Intent mIntent = new Intent(SplashActivity.this, LanguageActivity.class);
                    mIntent.putExtra("Type", 1);
                    startActivity(mIntent);
                    // Finishing the splash keeps back on the next screen from returning to it.
                    finish();
                } else {
                    // Set before startActivity, so the flag is already in place when HomeActivity
                    // is created.
                    HomeActivity.home_AdFlag=1;
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }

            }),1000);
        } else if(isNetworkAvailable()){
            // With the network up and the flag not "11", routing happens at once with no delay.
            runOnUiThread(() -> {
                SpManager.initializingSharedPreference(SplashActivity.this);
                if (SpManager.getIsFirstTime()) {
                    Intent mIntent = new Intent(SplashActivity.this, LanguageActivity.class);
                    mIntent.putExtra("Type", 1);
                    startActivity(mIntent);
                    finish();
                } else {
                    HomeActivity.home_AdFlag=1;
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }
            });
        }
        else{
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                SpManager.initializingSharedPreference(SplashActivity.this);
                if (SpManager.getIsFirstTime()) {
                    Intent mIntent = new Intent(SplashActivity.this, LanguageActivity.class);
                    mIntent.putExtra("Type", 1);
                    startActivity(mIntent);
                    finish();
                } else {
                    HomeActivity.home_AdFlag=1;
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                }

            }),1000);
        }

    }
    /**
     * Screen measurements are taken first, then the splash image, title and loading text are
     * sized.
     */
    private void resize() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.splashGif,500,500,true);
        NewHelperResizer.setSize(binding.splashText,714,253,true);
        NewHelperResizer.setSize(binding.splashLoadingText,174,43,true);
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }
}
