/*
 * Runs Robolectric tests against HomeActivity. home sets the shadow adapter's state before the
 * activity is built. tap moves the clock past the tap guard before each click. next idles the main
 * looper so posted work runs, then reads the next started activity. Granted permissions and the
 * started-activity queue live on the application shadow and persist through a test, so steps clear
 * or consume them before each check.
 */
package com.belrivio.autoconnectbluetooth;

import static android.Manifest.permission.*;
import static android.bluetooth.BluetoothAdapter.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();

    private HomeActivity home(boolean on) {
        shadowOf(bt).setEnabled(on);
        // home_AdFlag is static and outlives each activity, so it is reset before every build; the
        // entry test's pattern of waiting visits assumes it starts at 0.
        HomeActivity.home_AdFlag = 0;
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // Past the 1 s tap guard, then a tap.
    private void tap(Activity a, int id) {
        ShadowSystemClock.advanceBy(1100, TimeUnit.MILLISECONDS);
        a.findViewById(id).performClick();
    }

    /**
     * Throws NullPointerException when no activity was started, which fails the test rather than
     * returning null.
     */
    private String next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchStartsAtAdapterStateDrivesItAndFollowsStateBroadcasts() {
        HomeActivity a = home(true);
        SwitchCompat sw = a.findViewById(R.id.switch_main);
        // Checked because the adapter was enabled before the activity was built.
        assertTrue(sw.isChecked());
        // Without BLUETOOTH_CONNECT the adapter is left alone and the permission is asked for.
        sw.performClick();
        assertTrue(sw.isChecked());
        assertTrue(bt.isEnabled());
        assertArrayEquals(new String[]{BLUETOOTH_CONNECT}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(BLUETOOTH_CONNECT);
        // Now that the permission is granted, the same click turns the adapter off.
        sw.performClick();
        assertFalse(bt.isEnabled());
        tap(a, R.id.enable);
        assertTrue(sw.isChecked());
        assertTrue(bt.isEnabled());
        // Broadcasts are delivered on the main looper, so the looper is idled before checking that
        // the switch follows the reported state.
        app.sendBroadcast(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, STATE_OFF));
        ShadowLooper.idleMainLooper();
        assertFalse(sw.isChecked());
        app.sendBroadcast(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, STATE_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(sw.isChecked());
    }

    @Test
    public void eachEntryRequestsPermissionsWithItsCodeToastsOnRefusalAndOpensOnGrant() {
        HomeActivity a = home(true);
        // ids and screens are parallel arrays: entry i opens screens[i] and requests permissions
        // with code 101 + i, so history uses 103.
        int[] ids = {R.id.QuickSearch, R.id.paired_device, R.id.history, R.id.add_widget};
        Class<?>[] screens = {ScanDeviceNew.class, PairedDeviceNewActivity.class, HistoryActivity.class, AddWidgetActivity.class};
        for (int i = 0; i < 4; i++) {
            // Denying every permission first makes each tap request permissions instead of opening
            // the screen.
            shadowOf(app).denyPermissions(a.PERMISSIONS);
            tap(a, ids[i]);
            ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
            assertEquals(101 + i, r.requestCode);
            shadowOf(app).clearNextStartedActivities();
            // The first permission granted and the others refused is a refusal.
            shadowOf(app).grantPermissions(BLUETOOTH);
            int[] results = new int[r.requestedPermissions.length];
            // Index 0 stays 0, which is PERMISSION_GRANTED; the rest become PERMISSION_DENIED.
            Arrays.fill(results, 1, results.length, PackageManager.PERMISSION_DENIED);
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
            assertEquals("Please grant the permission to proceed further", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).peekNextStartedActivity());
            shadowOf(app).grantPermissions(a.PERMISSIONS);
            // A fresh int array is all zeros, so every permission reads as granted.
            a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
            // Even visits wait for the interstitial, which fails (posted), then open the screen.
            assertEquals(i % 2 == 0, shadowOf(app).peekNextStartedActivity() == null);
            assertEquals(screens[i].getName(), next());
        }
    }

    @Test
    public void bluetoothOffAsksToEnableAndOpensOnlyOnOk() {
        HomeActivity a = home(false);
        assertFalse(((SwitchCompat) a.findViewById(R.id.switch_main)).isChecked());
        // Granting the permissions from an entry's request also asks to enable Bluetooth first.
        tap(a, R.id.history);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(a.PERMISSIONS);
        // 103 is history's request code, matching the request the tap made.
        a.onRequestPermissionsResult(103, a.PERMISSIONS, new int[a.PERMISSIONS.length]);
        assertEquals(ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // With permissions already granted, this tap yields an enable request with code 90.
        tap(a, R.id.paired_device);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ACTION_REQUEST_ENABLE, r.intent.getAction());
        assertEquals(90, r.requestCode);
        shadowOf(app).clearNextStartedActivities();
        a.findViewById(R.id.paired_device).performClick(); // inside 1 s: ignored
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // Cancelling the enable request opens nothing and shows a toast. RESULT_OK on the same
        // request then opens the paired-devices screen.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please turn on the Bluetooth to proceed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(PairedDeviceNewActivity.class.getName(), next());
    }

    @Test
    public void settingsOpensMoreAndBackTwiceWithinTenSecondsCloses() {
        HomeActivity a = home(true);
        tap(a, R.id.settings);
        assertEquals(MoreActivity.class.getName(), next());
        tap(a, R.id.back_ll);
        assertEquals(a.getString(R.string.click_again), ShadowToast.getTextOfLatestToast());
        // The 10 s here plus the 1.1 s inside tap put the next tap 11.1 s after the first, outside
        // the window.
        ShadowSystemClock.advanceBy(10, TimeUnit.SECONDS);
        tap(a, R.id.back_ll); // window over: starts again
        assertFalse(a.isFinishing());
        // This tap comes 1.1 s after the previous one, inside the window, so the activity
        // finishes.
        tap(a, R.id.back_ll);
        assertTrue(a.isFinishing());
    }
}
