/*
 * Lets the user pick the app language from a fixed list, then moves on either into the first-run
 * flow or back to a restarted home screen. The intent extra "Type" sets the mode. A value of 1,
 * which is also the default when the extra is absent, hides the back arrow, sends Save to
 * IntroActivity and makes Back close every task of the app. Any other value shows the arrow, sends
 * Save to a fresh HomeActivity task and makes Back just finish. A choice sits in SpManager's
 * pending code and is copied into the stored language code only when Save is pressed, while a
 * small native ad loads alongside.
 */
package com.belrivio.autoconnectbluetooth;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.belrivio.autoconnectbluetooth.Adapter.LanguageAdapter;
import com.belrivio.autoconnectbluetooth.Model.LanguageModel;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.Utils.SpManager;
import com.belrivio.autoconnectbluetooth.ads.AdsNativeSmallUtils;
import com.belrivio.autoconnectbluetooth.ads.AdsVariable;
import com.belrivio.autoconnectbluetooth.databinding.ActivityLanguageBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {
    ActivityLanguageBinding binding;
    LanguageAdapter languageAdapter;
    ArrayList<LanguageModel> language_list = new ArrayList<>();
    /**
     * Time of the last accepted Save tap, in elapsedRealtime milliseconds; the starting value of 0
     * lets the first tap through.
     */
    private long mLastClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Seeds the pending code with the stored one, so pressing Save without picking anything
        // writes the same code back.
        SpManager.setLanguageCodeSnip(SpManager.getLanguageCode());
        if (getIntent().getIntExtra("Type", 1) == 1) {
            binding.back.setVisibility(View.GONE);
        } else {
            binding.back.setVisibility(View.VISIBLE);
        }
        // The ad block starts visible with its shimmer running. The callback either swaps the
        // shimmer for the loaded ad or, on failure, hides the whole block so no empty frame is
        // left on screen.
        AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(LanguageActivity.this);
        binding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        adsNativeSmallUtils.callAdMobNative(AdsVariable.adsPreloadUtilslang, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_lang, LanguageActivity.this, new AdsNativeSmallUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            }

            @Override
            public void loadToFail() {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        });

        // getheightandwidth is called before the setSize and setMargins calls, the same order
        // every screen here keeps.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 165, true);
        NewHelperResizer.setSize(binding.save, 69, 69, true);
        NewHelperResizer.setSize(binding.back, 87, 87, true);
        NewHelperResizer.setMargins(binding.save, 50, 0, 50, 0);
        NewHelperResizer.setMargins(binding.back, 50, 0, 50, 0);
        binding.back.setOnClickListener(view -> {
            onBackPressed();
            // Runs after onBackPressed has already begun finishing. The flag is stored under
            // "back" in the private "backcount" preferences only while HomeActivity.back is still
            // 0.
            if (HomeActivity.back == 0) {
                SharedPreferences sharedPreferences = getSharedPreferences("backcount", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("back", 1);
                editor.apply();
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps within 2000 ms of the last accepted one, so the next screen is not
                // started twice. For example, after a tap at 10,000 ms, a tap at 11,500 ms is
                // dropped and a tap at 12,100 ms goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // Commits the pending choice; this is the only place this screen changes the
                // stored language code.
                SpManager.setLanguageCode(SpManager.getLanguageCodeSnip());
                if (getIntent().getIntExtra("Type", 1) == 1) {
                    Intent intent = new Intent(LanguageActivity.this, IntroActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LanguageActivity.this, HomeActivity.class);
                    // setFlags replaces any earlier flags, then CLEAR_TASK together with NEW_TASK
                    // removes the existing task, so HomeActivity becomes the only screen and is
                    // rebuilt with the saved language.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Both branches add the same 19 entries with English first. When SpManager.isIndian() is
        // true, Hindi and Punjabi move up to second and third place; otherwise they sit in
        // English-name order with the rest. Each entry pairs a drawable, a label and a language
        // code.
        if (SpManager.isIndian()) {
            language_list.add(new LanguageModel(R.drawable.english, "English(Default)", "en"));
            language_list.add(new LanguageModel(R.drawable.hindi, "Hindi(\u0939\u093f\u0928\u094d\u0926\u0940)", "hi"));
            language_list.add(new LanguageModel(R.drawable.punjabi, "Punjabi(\u0A2A\u0A70\u0A1C\u0A3E\u0A2C\u0A40)", "pa"));
            language_list.add(new LanguageModel(R.drawable.arabic, "Arabic(\u0639\u0631\u0628\u064a)", "ar"));
            language_list.add(new LanguageModel(R.drawable.chinese, "Chinese(\u4e2d\u6587)", "zh"));
            language_list.add(new LanguageModel(R.drawable.dutch, "Dutch(Nederlands)", "nl"));
            language_list.add(new LanguageModel(R.drawable.french, "French(Fran\u00e7ais)", "fr"));
            language_list.add(new LanguageModel(R.drawable.german, "German(Deutsch)", "de"));
            language_list.add(new LanguageModel(R.drawable.indonesian, "Indonesian(Bahasa Indonesia)", "in"));
            language_list.add(new LanguageModel(R.drawable.italian, "Italian(Italiano)", "it"));
            language_list.add(new LanguageModel(R.drawable.japanese, "Japanese(\u65E5\u672C\u8A9E)", "ja"));
            language_list.add(new LanguageModel(R.drawable.korean, "Korean(\uD55C\uAD6D\uC5B4)", "ko"));
            language_list.add(new LanguageModel(R.drawable.malaysian, "Malaysian(Maleziana)", "ms"));
            language_list.add(new LanguageModel(R.drawable.portuguese, "Portuguese(Português)", "pt"));
            language_list.add(new LanguageModel(R.drawable.russian, "Russian(Русский)", "ru"));
            language_list.add(new LanguageModel(R.drawable.spanish, "Spanish(Español)", "es"));
            language_list.add(new LanguageModel(R.drawable.thai, "Thai(ไทย)", "th"));
            language_list.add(new LanguageModel(R.drawable.turkish, "Turkish(Türkçe)", "tr"));
            language_list.add(new LanguageModel(R.drawable.vietnamese, "Vietnamese(Tiếng Việt)", "vi"));
        } else {
            language_list.add(new LanguageModel(R.drawable.english, "English(Default)", "en"));
            language_list.add(new LanguageModel(R.drawable.arabic, "Arabic(\u0639\u0631\u0628\u064a)", "ar"));
            language_list.add(new LanguageModel(R.drawable.chinese, "Chinese(\u4e2d\u6587)", "zh"));
            language_list.add(new LanguageModel(R.drawable.dutch, "Dutch(Nederlands)", "nl"));
            language_list.add(new LanguageModel(R.drawable.french, "French(Fran\u00e7ais)", "fr"));
            language_list.add(new LanguageModel(R.drawable.german, "German(Deutsch)", "de"));
            language_list.add(new LanguageModel(R.drawable.hindi, "Hindi(\u0939\u093f\u0928\u094d\u0926\u0940)", "hi"));
            language_list.add(new LanguageModel(R.drawable.indonesian, "Indonesian(Bahasa Indonesia)", "in"));
            language_list.add(new LanguageModel(R.drawable.italian, "Italian(Italiano)", "it"));
            language_list.add(new LanguageModel(R.drawable.japanese, "Japanese(\u65E5\u672C\u8A9E)", "ja"));
            language_list.add(new LanguageModel(R.drawable.korean, "Korean(\uD55C\uAD6D\uC5B4)", "ko"));
            language_list.add(new LanguageModel(R.drawable.malaysian, "Malaysian(Maleziana)", "ms"));
            language_list.add(new LanguageModel(R.drawable.portuguese, "Portuguese(Português)", "pt"));
            language_list.add(new LanguageModel(R.drawable.punjabi, "Punjabi(\u0A2A\u0A70\u0A1C\u0A3E\u0A2C\u0A40)", "pa"));
            language_list.add(new LanguageModel(R.drawable.russian, "Russian(Русский)", "ru"));
            language_list.add(new LanguageModel(R.drawable.spanish, "Spanish(Español)", "es"));
            language_list.add(new LanguageModel(R.drawable.thai, "Thai(ไทย)", "th"));
            language_list.add(new LanguageModel(R.drawable.turkish, "Turkish(Türkçe)", "tr"));
            language_list.add(new LanguageModel(R.drawable.vietnamese, "Vietnamese(Tiếng Việt)", "vi"));
        }

        // The adapter is given this same list instance, so the list must be filled before this
        // point.
        languageAdapter = new LanguageAdapter(LanguageActivity.this, language_list);
        binding.languageLayout.setAdapter(languageAdapter);

    }

    /**
     * super.onBackPressed is never called, so the system back gesture follows the same two modes
     * as the back arrow.
     */
    @Override
    public void onBackPressed() {
        // In first-run mode Back does not return to a previous screen: every task of the app is
        // finished and removed, which also takes it out of recents.
        if (getIntent().getIntExtra("Type", 1) == 1) {
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
                if (appTasks != null && appTasks.size() > 0) {
                    for (ActivityManager.AppTask appTask : appTasks) {
                        appTask.finishAndRemoveTask();
                    }
                }
            }
        } else {
            finish();
        }
    }
}
