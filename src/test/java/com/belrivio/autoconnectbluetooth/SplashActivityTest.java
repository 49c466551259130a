/*
 * Covers two launch paths from the splash screen with no active network. On a fresh install the
 * splash starts the language picker in first-run mode after 5 s of looper time; the picker lists
 * 19 languages and hides its native ad view. On a later run, with the first-run flag cleared and
 * "home_AdFlagOnline" cached as "0" in the preferences named after the app, it starts HomeActivity
 * between 3 and 5 s and leaves the ad counter at 1. On home the banner is hidden, and the first
 * quick-search tap starts ScanDeviceNew only after a queued step runs on the main looper.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Utils.SpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void freshInstallGoesFromSplashToLanguageScreenWithNineteenLanguages() {
        Application application = RuntimeEnvironment.getApplication();
        // A null active network puts the splash on its offline path.
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Five seconds of looper time cover the splash delay before it starts the next screen.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The picker is opened in first-run mode.
        assertEquals(1, next.getIntExtra("Type", 0));
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        RecyclerView list = language.findViewById(R.id.language_layout);
        assertEquals(19, list.getAdapter().getItemCount());
        // Runs queued work before reading the ad view's visibility, so the value checked is the
        // settled one.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, language.findViewById(R.id.main_native).getVisibility());
    }

    @Test
    public void laterOfflineRunGoesToHomeWithCachedAdFlagOnlineAndHomeAdsEndInTheirCallbacks() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // SpManager must be initialized before the flag can be written for the splash to read.
        SpManager.initializingSharedPreference(application);
        SpManager.setIsFirstTime(false);
        // The file name and mode 0 match a preference file named after the app; commit writes at
        // once, so the value is there when the splash starts.
        application.getSharedPreferences(application.getString(R.string.app_name), 0).edit()
                .putString("home_AdFlagOnline", "0").commit();
        // The statics are set to known values before the run so the counter check below starts
        // from them.
        HomeActivity.home_AdFlag = 0;
        HomeActivity.home_AdFlagOnline = "1";

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Nothing starts within the first 3 s; the next 2 s complete the delay.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(application).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(application).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, HomeActivity.home_AdFlag);
        // Grants every Bluetooth and location permission and turns the adapter on before home is
        // built.
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Offline, the banner view ends hidden.
        assertEquals(View.GONE, home.findViewById(R.id.mainbanner).getVisibility());

        // Cached "0" resets the counter, so this visit takes the interstitial path, which fails to load.
        home.findViewById(R.id.QuickSearch).performClick();
        // The tap starts nothing at once; ScanDeviceNew starts only after the looper runs, with
        // the counter still at 1.
        assertNull(shadowOf(application).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(ScanDeviceNew.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, HomeActivity.home_AdFlag);
    }
}
