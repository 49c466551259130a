/*
 * Closes the app from a final screen that also asks for a rating. A rating animation plays for
 * three seconds before a posted runnable swaps it for five stars; tapping star n fills stars 1 to
 * n and records n in stars. Rate Us routes on that count: none gives a toast, 4 or 5 go to
 * MoreActivity.rate_app, and 1 to 3 open a feedback mail. Exit and Not Now both end the whole
 * task, and all three buttons share one debounce timestamp.
 */
package com.belrivio.autoconnectbluetooth;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityExitBinding;

public class ExitActivity extends BaseActivity {

    ActivityExitBinding binding;
    Context context;

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * the posted runnable runs on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Shared by btnExit, notNow and rateUs, so an accepted tap on any of them blocks all three for
     * 1500 ms.
     */
    long mLastClickTime = 0;

    // Swaps the rating animation for the star row after a delay
    private final Runnable runnable = new Runnable() {
        public void run() {
            // INVISIBLE rather than GONE keeps the animation's space in the card layout.
            ExitActivity.this.binding.ratingGif.setVisibility(View.INVISIBLE);
            ExitActivity.this.binding.ratingLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 0 means no star chosen yet; the star listeners set it to 1 through 5.
     */
    int stars = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = ActivityExitBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.context = this;
        this.binding.btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An exit tap at 2000 ms after an accepted Not Now tap at 1000 ms is ignored,
                // since 1000 < 1500.
                if (SystemClock.elapsedRealtime() - ExitActivity.this.mLastClickTime >= 1500) {
                    ExitActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                    // finishAffinity finishes this activity and every activity below it in the
                    // task that shares its affinity, rather than only this screen.
                    ExitActivity.this.finishAffinity();
                }
            }
        });
        // Each star listener sets all five images, so picking a lower star after a higher one
        // clears the extra fills: choosing 4 then 2 leaves stars 1 and 2 filled and stars = 2.
        // These taps are not debounced.
        this.binding.star1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExitActivity.this.binding.star1.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star2.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star3.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star4.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star5.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.stars = 1;
            }
        });
        this.binding.star2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExitActivity.this.binding.star1.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star2.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star3.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star4.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star5.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.stars = 2;
            }
        });
        this.binding.star3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExitActivity.this.binding.star1.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star2.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star3.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star4.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.binding.star5.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.stars = 3;
            }
        });
        this.binding.star4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExitActivity.this.binding.star1.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star2.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star3.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star4.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star5.setImageResource(R.drawable.star_unfill);
                ExitActivity.this.stars = 4;
            }
        });
        this.binding.star5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExitActivity.this.binding.star1.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star2.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star3.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star4.setImageResource(R.drawable.star_fill);
                ExitActivity.this.binding.star5.setImageResource(R.drawable.star_fill);
                ExitActivity.this.stars = 5;
            }
        });
        this.binding.notNow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - ExitActivity.this.mLastClickTime >= 1500) {
                    ExitActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                    ExitActivity.this.finishAffinity();
                }
            }
        });
        this.binding.rateUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - ExitActivity.this.mLastClickTime >= 1500) {
                    ExitActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                    // Example: stars = 0 shows the toast and opens nothing; stars = 4 or 5 calls
                    // MoreActivity.rate_app; stars = 3 opens the mail chooser through openMail.
                    if (ExitActivity.this.stars == 0) {
                        Toast.makeText(ExitActivity.this.context, "Please select at least one star", Toast.LENGTH_SHORT).show();
                    } else if (ExitActivity.this.stars >= 4) {
                        MoreActivity.rate_app(ExitActivity.this.context);
                    } else {
                        ExitActivity.this.openMail();
                    }
                }
            }
        });
        // The GIF is loaded first and the swap is posted 3000 ms later, so the star row cannot be
        // used until the runnable has shown it.
        Glide.with(this.context).asGif().load(R.drawable.rating_gif).into(this.binding.ratingGif);
        this.handler.postDelayed(this.runnable, 3000);
        resize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending swap so it cannot run against this screen's views when the user
        // leaves within the first 3000 ms.
        this.handler.removeCallbacks(this.runnable);
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this.context);
        NewHelperResizer.setSize(this.binding.dialogRateCard, 962, 663, true);
        NewHelperResizer.setSize(this.binding.ratingGif, 560, 150, true);
        NewHelperResizer.setSize(this.binding.ratingLayout, 560, 150, true);
        NewHelperResizer.setSize(this.binding.star1, 80, 77, true);
        NewHelperResizer.setSize(this.binding.star2, 80, 77, true);
        NewHelperResizer.setSize(this.binding.star3, 80, 77, true);
        NewHelperResizer.setSize(this.binding.star4, 80, 77, true);
        NewHelperResizer.setSize(this.binding.star5, 80, 77, true);
        NewHelperResizer.setSize(this.binding.rateUs, 352, 128, true);
        NewHelperResizer.setSize(this.binding.notNow, 352, 128, true);
        NewHelperResizer.setSize(this.binding.exitLogo, 703, 648, true);
        NewHelperResizer.setSize(this.binding.btnExit, 704, 246, true);
    }

    /**
     * Builds a mailto SENDTO intent with a fixed recipient, subject and body, limits it to one
     * mail app package and shows it through a chooser; if starting it throws
     * ActivityNotFoundException the user gets a toast instead of a crash.
     */
    private void openMail() {
        Intent send = new Intent(Intent.ACTION_SENDTO);
        send.setType("text/plain");
        send.setData(Uri.parse("mailto:"));
        send.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        send.putExtra(Intent.EXTRA_SUBJECT, "Response For Blood Pressure Tracker Application");
        send.putExtra(Intent.EXTRA_TEXT, "Thank you For your Response. If you have Any Suggestion then You may type Here. \n");
        send.setPackage("com.google.android.gm");
        try {
            startActivity(Intent.createChooser(send, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
