/*
 * Robolectric tests of AdsSplashUtils, which fetches ad settings over HTTP (here from a
 * MockWebServer), caches them and then calls the SplashInterface to go on. start() wires a new
 * instance to the counters in calls and records the looper that nextActivity ran on. await pumps
 * the main looper while the fetch completes on another thread. The ads and consent libraries here
 * answer every ad load with no fill and post their callbacks to the main looper, so each test
 * drives time through ShadowLooper.
 */
package com.belrivio.autoconnectbluetooth.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.belrivio.autoconnectbluetooth.HomeActivity;
import com.belrivio.autoconnectbluetooth.R;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdsSplashUtilsTest {

    /**
     * As a JUnit rule the server starts before each test and shuts down after it, so each test
     * queues its own responses.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // [0] nextActivity calls, [1] callNativePreload calls
    private final int[] calls = new int[2];
    private Looper nextLooper;

    private AdsSplashUtils start() {
        return new AdsSplashUtils(activity, server.url("/ids.txt").toString(), new AdsSplashUtils.SplashInterface() {
            public void nextActivity() {
                calls[0]++;
                // Kept so a test can check that nextActivity ran on the main looper and not on the
                // fetching thread.
                nextLooper = Looper.myLooper();
            }

            public void callNativePreload() {
                calls[1]++;
            }
        });
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s, and idles the main looper each round so posted
     * callbacks run. On timeout it returns quietly and leaves the failure to the asserts.
     */
    private void await(int i) throws InterruptedException {
        for (int n = 0; n < 400 && calls[i] == 0; n++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void fetchedSettingsUpdateAdsVariableAreCachedAndLoadedOfflineThenSplashGoesOn() throws Exception {
        // Entries are split by '#' and each key from its value by '$'. The asserts expect an
        // unknown key to be skipped and a colour such as FFFFFF to be stored as "#FFFFFF".
        server.enqueue(new MockResponse().setBody("pubId$pub-1#native_bg_color$FFFFFF#unknown_key$x#home_AdFlagOnline$0\n"));
        HomeActivity.home_AdFlagOnline = "1";
        start();
        await(0);
        assertEquals("/ids.txt", server.takeRequest().getPath());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        assertEquals("pub-1", AdsVariable.pubId);
        assertEquals("#FFFFFF", AdsVariable.native_bg_color);
        assertEquals("0", HomeActivity.home_AdFlagOnline);
        // This key is absent from the fetched text, so the field keeps its value.
        assertEquals("#168DFB", AdsVariable.native_text_color_title);
        SharedPreferences cache = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
        assertEquals("#FFFFFF", cache.getString("native_bg_color", null));
        assertEquals("0", cache.getString("home_AdFlagOnline", null));

        // A later launch without network loads the saved values and goes on after 3 s, no fetch.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Both are overwritten before the offline start and checked before the looper runs, so the
        // constructor must restore them from the cache synchronously.
        AdsVariable.pubId = "11";
        HomeActivity.home_AdFlagOnline = "1";
        start();
        assertEquals("pub-1", AdsVariable.pubId);
        assertEquals("0", HomeActivity.home_AdFlagOnline);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(1, calls[0]);
        // nextActivity has not run at 2.9 s but has by 3.1 s, which bounds the offline delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(2, calls[0]);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorStatusHandsOverOnceOnTheUiThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("pubId$bad"));
        start();
        await(0);
        // Forty more seconds pass, so any later timer would show up as a second nextActivity call.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertSame(Looper.getMainLooper(), nextLooper);
        assertEquals("11", AdsVariable.pubId);
    }

    @Test
    public void consentClosedWithoutGrantGoesOnWithoutAds() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The flag is static, so the finally block restores it for other tests even if start
        // throws.
        UserMessagingPlatform.canRequestAds = false;
        try {
            start();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        } finally {
            UserMessagingPlatform.canRequestAds = true;
        }
        assertEquals(1, calls[0]);
    }

    @Test
    public void appOpenCountdownFallsBackToInterstitialOnceAppOpenLoadFailed() throws Exception {
        server.enqueue(new MockResponse().setBody("appOpen_on_splash$1"));
        start();
        await(1);
        assertEquals(0, calls[0]);
        // The app-open countdown hands over after 3 s, and the next 30 s bring no second
        // hand-over.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, calls[0]);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, calls[0]);

        // The app-open load ended in no fill, so showAdIfAvailable runs the completion at once,
        // before it returns.
        boolean[] done = new boolean[1];
        ((MyApplication) activity.getApplication()).showAdIfAvailable(activity, () -> done[0] = true);
        assertTrue(done[0]);
    }
}
