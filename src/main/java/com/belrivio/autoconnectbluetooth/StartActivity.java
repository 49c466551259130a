/*
 * Start screen that lets the user on to HomeActivity only after the Bluetooth and location
 * permissions are granted. onCreate picks the permission list by API level, adding BLUETOOTH_SCAN
 * and BLUETOOTH_CONNECT on Android 12 (S) and later. The start button checks every permission and
 * either moves on or requests the list, and onRequestPermissionsResult checks them all again
 * before moving on or showing a toast. Back opens ExitActivity instead of leaving.
 */
package com.belrivio.autoconnectbluetooth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityStartBinding;

public class StartActivity extends BaseActivity {
    ActivityStartBinding binding;
    Context context;
    String[] PERMISSIONS;
    /**
     * Matched in onRequestPermissionsResult so results of any other permission request are ignored
     * here.
     */
    private final int PERMISSION_CODE = 1010;
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        // Android 12 (S) and later split Bluetooth access into the runtime permissions
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT, so they are asked for only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        binding.btnStart.setOnClickListener(view -> {
            // Debounce: a tap within 1000 ms of the last accepted one is dropped, e.g. taps at
            // 3000 ms and 3400 ms run the check only once.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (checkPermissions(context, PERMISSIONS)) {
                next();
            } else {
                getPermissions();
            }
        });
        resize();
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.startLogo, 990, 1315, true);
        NewHelperResizer.setSize(binding.btnStart, 704, 246, true);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(StartActivity.this, ExitActivity.class));
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty array gives true.
     */
    private boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void getPermissions() {
        // Non-blocking: the user's answer arrives later in onRequestPermissionsResult with
        // PERMISSION_CODE.
        ActivityCompat.requestPermissions(StartActivity.this, PERMISSIONS, PERMISSION_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // Every permission in PERMISSIONS must be granted. An empty result, such as from an
            // interrupted request, counts as denied.
            if (grantResults.length > 0
                    && checkPermissions(context, PERMISSIONS)) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                next();
            } else {
                Toast.makeText(context, "Please grant the permission to proceed further", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * StartActivity is not finished, so back from HomeActivity comes back here.
     */
    private void next() {
        startActivity(new Intent(context, HomeActivity.class));

    }
}
