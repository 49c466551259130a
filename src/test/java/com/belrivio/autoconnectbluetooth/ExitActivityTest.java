/*
 * Runs Robolectric tests against the exit screen. Each test reaches it by pressing back on
 * StartActivity and building ExitActivity from the intent that press started. rateWith taps a star
 * and then rate_us, and pops whatever the application shadow's queue of started activities
 * received.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Star ids in order, so STARS[n - 1] is the nth star; a rating of 3 taps R.id.star3.
     */
    static final int[] STARS = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    private ExitActivity fromStartBack() {
        Robolectric.buildActivity(StartActivity.class).setup().get().onBackPressed();
        return Robolectric.buildActivity(ExitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * A stars value of 0 taps no star. The 1.5 s of looper time puts this rate_us tap past the
     * guard left by an earlier one, so loops can call this method repeatedly. The result is null
     * when nothing was started.
     */
    private Intent rateWith(ExitActivity a, int stars) {
        if (stars > 0) a.findViewById(STARS[stars - 1]).performClick();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        a.findViewById(R.id.rate_us).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void gifThenStarsThatFillUpToTheTappedOne() throws Exception {
        ExitActivity a = fromStartBack();
        ImageView gif = a.findViewById(R.id.rating_gif);
        // Glide loads the GIF asynchronously, so real sleeps alternate with looper idling, for up
        // to 200 × 50 ms = 10 s, until a drawable appears.
        for (int i = 0; i < 200 && gif.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(gif.getDrawable() instanceof GifDrawable);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rating_layout).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, gif.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rating_layout).getVisibility());
        // Tapping 4 and then 2 shows that a lower tap empties the stars above it. After the tap on
        // 2, stars 1–2 are star_fill and stars 3–5 are star_unfill.
        for (int tapped : new int[]{4, 2}) {
            a.findViewById(STARS[tapped - 1]).performClick();
            for (int s = 1; s <= 5; s++)
                assertEquals(s <= tapped ? R.drawable.star_fill : R.drawable.star_unfill,
                        shadowOf(((ImageView) a.findViewById(STARS[s - 1])).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateUsRoutesByStars() {
        ExitActivity a = fromStartBack();
        assertNull(rateWith(a, 0));
        assertEquals("Please select at least one star", ShadowToast.getTextOfLatestToast());
        for (int stars = 1; stars <= 5; stars++) {
            Intent next = rateWith(a, stars);
            // Ratings 1 to 3 open a chooser around a mailto feedback intent; ratings 4 and 5 open
            // the store page for this package.
            if (stars <= 3) {
                assertEquals(Intent.ACTION_CHOOSER, next.getAction());
                Intent mail = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals("mailto:", mail.getDataString());
                assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            } else {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals("market://details?id=com.belrivio.autoconnectbluetooth", next.getDataString());
            }
        }
    }

    @Test
    public void exitAndNotNowCloseTheAppOnceWithinTheGuard() {
        for (int button : new int[]{R.id.btn_exit, R.id.not_now}) {
            ExitActivity a = fromStartBack();
            assertNotNull(rateWith(a, 5));
            // Inside the guard opened by rateWith's rate_us tap, a second rate_us tap and the
            // button tap both do nothing: no intent is queued and the activity keeps running.
            a.findViewById(R.id.rate_us).performClick();
            a.findViewById(button).performClick();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(a.isFinishing());
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            a.findViewById(button).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
