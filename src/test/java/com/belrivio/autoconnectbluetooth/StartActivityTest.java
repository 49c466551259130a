/*
 * Tests the start button after granting a leading part of the activity's PERMISSIONS array. With
 * all six checked granted, a tap opens home without a request, and back press then opens
 * ExitActivity. With one missing, the tap requests the whole array with code 1010, which
 * Robolectric records as a started ACTION_REQUEST_PERMISSIONS intent. The result handler is then
 * called directly with built grant arrays: a denied entry shows a refusal toast and starts
 * nothing, and an all-granted array shows a toast and opens home.
 */
package com.belrivio.autoconnectbluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Arrays.copyOf keeps the first granted entries, so 6 grants the first six and 5 leaves the
     * sixth out; the 1 s idle comes before the tap.
     */
    private StartActivity tapStart(int granted) {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(app).grantPermissions(Arrays.copyOf(a.PERMISSIONS, granted));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(R.id.btn_start).performClick();
        return a;
    }

    /**
     * Consumes the next started intent from the application's queue and returns its class name.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startWithAllPermissionsOpensHomeAndBackOpensExit() {
        StartActivity a = tapStart(6);
        assertEquals(HomeActivity.class.getName(), next());
        // With all of them granted, no permission request is made.
        assertNull(shadowOf(a).getLastRequestedPermission());
        a.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next());
    }

    @Test
    public void missingPermissionIsRequestedThenGrantOpensHomeAndRefusalToasts() {
        StartActivity a = tapStart(5);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(1010, request.requestCode);
        assertArrayEquals(a.PERMISSIONS, request.requestedPermissions);
        // The request also appears as a started intent, consumed here so later checks see only
        // what the result handler starts.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());

        // The first permission granted and the last refused is a refusal.
        int[] granted = new int[6];
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the sixth entry
        // is denied.
        granted[5] = PackageManager.PERMISSION_DENIED;
        a.onRequestPermissionsResult(1010, a.PERMISSIONS, granted);
        assertEquals("Please grant the permission to proceed further", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Granting first keeps the real permission state in line with the all-granted array passed
        // next.
        shadowOf(app).grantPermissions(a.PERMISSIONS);
        a.onRequestPermissionsResult(1010, a.PERMISSIONS, new int[6]);
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next());
    }
}
