/*
 * Shows the app's privacy policy page, loaded from the privacy_link string resource into a web
 * view, under a resized action bar with a back button.
 */
package com.belrivio.autoconnectbluetooth;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity {

    Context context;
    ActivityPrivacyPolicyBinding binding;
    /**
     * Last accepted back tap in elapsedRealtime milliseconds; taps within 1000 ms of it are
     * ignored, so taps at 5,000 and 5,600 ms give a single back press.
     */
    long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loading starts as soon as the layout is set; the resizing below touches only the action
        // bar and the back button.
        binding.privacy.loadUrl(getString(R.string.privacy_link));
        context = PrivacyPolicyActivity.this;
        binding.backLl.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });

        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.actionBarPrivacyPolicy, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 90, 90, true);

    }
}
