/*
 * Drives the two-page intro with Robolectric, using taps on the label under the pager. The first
 * tap moves from page one to page two, swapping the indicator drawable and changing the label from
 * "Next" to "Done". The second tap clears the first-run preference, starts HomeActivity and
 * finishes the screen. Back press is then checked against one registered app task, which must end
 * finished and removed. Started intents are read from the application shadow's queue, so each
 * getNextStartedActivity call consumes one.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belrivio.autoconnectbluetooth.Utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Robolectric application whose shadow records started activities and hosts the system
     * services configured below.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Compares pages by the resource id the indicator drawable was created from, read through its
     * shadow, rather than by bitmap.
     */
    private int indicator(IntroActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.indicator)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextThenDoneClearsFirstRunAndOpensHomeAndBackFinishesTheAppTasks() {
        IntroActivity a = Robolectric.buildActivity(IntroActivity.class, new Intent(app, IntroActivity.class)).setup().get();
        // Runs queued main-looper tasks so the pager's first page and its callbacks have settled
        // before the first checks.
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = a.findViewById(R.id.info_pager);
        TextView label = a.findViewById(R.id.next_done_txt);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.guide_indicate_1, indicator(a));
        assertEquals("Next", label.getText().toString());

        label.performClick();
        // The page change is handled on the main looper; without this idle the indicator and label
        // would still show page one.
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.guide_indicate_2, indicator(a));
        assertEquals("Done", label.getText().toString());
        // On the first tap the screen only pages: the first-run flag stays true and no activity
        // has been started.
        assertTrue(SpManager.getIsFirstTime());
        assertNull(shadowOf(app).getNextStartedActivity());

        label.performClick();
        assertFalse(SpManager.getIsFirstTime());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        // Registers one app task so that back press, which finishes the app's tasks, has a task
        // whose state can be checked.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(Arrays.asList(task));
        a.onBackPressed();
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }
}
