/*
 * Builds the settings screen full-screen, wires each row to the screen it opens, and scales the
 * action bar and back icon to the display. The back row is debounced by 1000 ms, and the store
 * page opens through the static rate_app, which any context can call.
 */
package com.belrivio.autoconnectbluetooth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityMoreBinding;

/**
 * Settings screen opened from Home: language, theme, privacy policy and rating.
 */
public class MoreActivity extends BaseActivity {
    ActivityMoreBinding binding;
    /**
     * Time of the last accepted back tap, from elapsedRealtime, which does not jump when the wall
     * clock changes; taps at 5000 and 5600 ms give 600 < 1000, so the second is dropped.
     */
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backLl.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        // Type 2 opens the language screen in its in-app mode.
        binding.language.setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class).putExtra("Type", 2)));
        binding.theme.setOnClickListener(v -> startActivity(new Intent(this, ThemeChange.class)));
        binding.privacyPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        binding.rate.setOnClickListener(v -> rate_app(this));

        // setSize scales from the width this stores, so it runs first; on a 720 px wide screen the
        // 90×90 back icon becomes 720*90/1080 = 60 px wide and 60 px high.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.actionBarMore, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 90, 90, true);
    }

    /**
     * Opens the app's page in the store.
     */
    public static void rate_app(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
