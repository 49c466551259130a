/*
 * Shows a two-page onboarding pager. One button moves to the next page, or on the last page
 * records through SpManager that the first run is done and opens HomeActivity. A page-change
 * callback, attached only while the screen is resumed, swaps the indicator image and the button
 * label to match the page. Back closes the app's tasks instead of leaving the screen.
 */
package com.belrivio.autoconnectbluetooth;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.belrivio.autoconnectbluetooth.Adapter.IntroAdapter;
import com.belrivio.autoconnectbluetooth.Model.IntroInfo;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.Utils.SpManager;
import com.belrivio.autoconnectbluetooth.databinding.ActivityIntroBinding;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity {
    ActivityIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        List<IntroInfo> introInfoList = new ArrayList<>();
        // Two pages, so index 1 is the last. The button handler and onPageSelected both test for
        // 1, so a page count change needs those checks changed too.
        introInfoList.add(new IntroInfo(R.drawable.guide_img_1, R.string.st_4, R.string.st_5));
        introInfoList.add(new IntroInfo(R.drawable.guide_img_2, R.string.st_6, R.string.st_7));
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.indicator, 198, 54, true);
        NewHelperResizer.setSize(binding.nextDoneTxt, 242, 144, true);


        IntroAdapter introAdapter = new IntroAdapter(introInfoList);
        binding.infoPager.setAdapter(introAdapter);

        binding.nextDoneTxt.setOnClickListener(view -> {
            if (binding.infoPager.getCurrentItem() == 1) {
                // The flag is stored before leaving, and finish() keeps back from returning to the
                // intro.
                SpManager.setIsFirstTime(false);
                Intent intent = new Intent(IntroActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else {
                // Math.min keeps the target within the last index: from page 0, min(0 + 1, 2 - 1)
                // = 1.
                binding.infoPager.setCurrentItem(Math.min(binding.infoPager.getCurrentItem() + 1, introInfoList.size() - 1), true);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Finishes and removes every task of this app instead of calling super, so back from the
        // intro closes the app.
        ActivityManager am = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null && tasks.size() > 0) {
                for (ActivityManager.AppTask task : tasks) {
                    task.finishAndRemoveTask();
                }
            }
        }

    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Page 0 shows the first indicator, page 1 shows the second, and any other position
            // clears the image. The button reads "done" only on page 1.
            binding.indicator.setImageDrawable(position == 0 ? getResources().getDrawable(R.drawable.guide_indicate_1) : position == 1 ? getResources().getDrawable(R.drawable.guide_indicate_2) : null);
            binding.nextDoneTxt.setText(position == 1 ? R.string.done : R.string.next);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Attached in onResume and removed in onPause, so page changes update the indicator and
        // label only while the screen is resumed.
        binding.infoPager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.infoPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }
}
