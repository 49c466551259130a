/*
 * Walks the settings screen. Home's settings button opens MoreActivity, whose rows start the
 * language picker in mode 2, the theme screen, the privacy policy and a market view intent for
 * rating. Its back row finishes it. The privacy screen is checked to load the privacy_link string
 * into its WebView and to finish on back. The click helper advances the main looper 1100 ms before
 * each tap and returns the next intent the application recorded, or null if none.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Advancing 1100 ms of looper time before every tap keeps consecutive taps on one screen at
     * least that far apart.
     */
    private Intent click(Activity a, int id) {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        a.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeSettingsOpensMoreWhoseRowsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent next = click(home, R.id.settings);
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next).setup().get();

        next = click(more, R.id.language);
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // With a default of 0, a missing extra fails this check instead of matching by chance.
        assertEquals(2, next.getIntExtra("Type", 0));
        assertEquals(ThemeChange.class.getName(), click(more, R.id.theme).getComponent().getClassName());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(more, R.id.privacy_policy).getComponent().getClassName());
        next = click(more, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Rating opens the store page through ACTION_VIEW on a market URI that holds the app's
        // package name.
        assertEquals("market://details?id=com.belrivio.autoconnectbluetooth", next.getDataString());

        assertFalse(more.isFinishing());
        // The back row starts nothing, so the intent returned here is ignored.
        click(more, R.id.back_ll);
        assertTrue(more.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsItsLinkAndBackClosesIt() {
        Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, click(more, R.id.privacy_policy)).setup().get();
        WebView web = privacy.findViewById(R.id.privacy);
        // The WebView shadow records the URL of the last loadUrl call.
        assertEquals(app.getString(R.string.privacy_link), shadowOf(web).getLastLoadedUrl());
        click(privacy, R.id.back_ll);
        assertTrue(privacy.isFinishing());
    }
}
