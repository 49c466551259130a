/*
 * Runs the home screen: a switch that shows and changes whether the Bluetooth adapter is on, and
 * four tiles that each open another screen once permissions are held and Bluetooth is on. A tile
 * click stores its target in `next`. It then calls checkBtAndNext() directly, or first requests
 * PERMISSIONS with its own request code, and onRequestPermissionsResult re-checks and resumes at
 * checkBtAndNext(). That method either calls next() or asks the system to enable Bluetooth, and
 * onActivityResult calls next() once the user agrees. next() reads `next` and the static
 * home_AdFlag counter to decide whether a fullscreen ad runs before the screen opens. Every button
 * shares mLastClickTime as a one-second click guard.
 */
package com.belrivio.autoconnectbluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.ads.AdsBannerUtils;
import com.belrivio.autoconnectbluetooth.ads.AdsLoadUtil;
import com.belrivio.autoconnectbluetooth.ads.AdsVariable;
import com.belrivio.autoconnectbluetooth.databinding.ActivityHomeBinding;

public class HomeActivity extends BaseActivity {
    /**
     * These four keys are the values `next` can hold and the case labels in next(). The switch
     * compiles only because each is a final String set from a literal, which makes it a constant.
     */
    private final String QUICK_SEARCH = "quick_search";
    private final String PAIRED_DEVICES = "paired_devices";
    private final String HISTORY = "history";
    private final String ADD_WIDGET = "add_widget";
    ActivityHomeBinding binding;
    Context context;
    BluetoothManager bluetoothManager;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Request code for the system enable-Bluetooth prompt, matched in onActivityResult. It is also
     * passed with the switch's BLUETOOTH_CONNECT request, and onRequestPermissionsResult takes no
     * action for code 90.
     */
    private final int BT_CODE = 90;
    /**
     * Target chosen by the last accepted tile click. It stays empty until then, and next() does
     * nothing for a value that matches no case.
     */
    String next = "";
    /**
     * Filled in onCreate according to API level. It must be set before any tile click, and
     * checkPermissions needs every entry granted.
     */
    String[] PERMISSIONS;

    /**
     * Shared by every button on this screen. An accepted click on one blocks clicks on all the
     * others for 1000 ms: a click at 5000 ms is taken, and one at 5600 ms is dropped because 600 <
     * 1000.
     */
    long mLastClickTime = 0;
    /**
     * 0 means back has not been pressed yet; after the first press it never returns to 0.
     */
    private long mBackPressTime;

    /**
     * When this is "0" (any case), home_AdFlag is reset to 0 before each check, so an ad is
     * attempted on every visit. Any other value makes ads alternate.
     */
    public static String home_AdFlagOnline = "1";
    /**
     * Static, so the count survives across instances of this screen. Even values go through the
     * ad: 0 shows an ad and becomes 1, 1 opens directly and becomes 2, 2 shows an ad again.
     */
    public static int home_AdFlag = 0;

    public static int back = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On a load, the banner container shows and the shimmer placeholder hides. On a failure,
        // the whole banner area is hidden.
        new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_home, this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.getRoot().setVisibility(View.VISIBLE);

            }
            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });

        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31 (S), so the older list
        // leaves them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // IF ANDROID VERSION IS 12 OR ABOVE
            PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION};
        } else {
            PERMISSIONS = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        }
        context = HomeActivity.this;
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        // The switch starts from the adapter's current state. btBroadcastReceiver keeps it in step
        // afterwards, from here until onDestroy.
        binding.switchMain.setChecked(bluetoothAdapter.isEnabled());
        // Registered for the activity's lifetime and paired with unregisterReceiver in onDestroy.
        registerReceiver(btBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        binding.enable.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Flips the switch instead of calling the adapter, so the checked-change listener
            // below does the work and applies the permission check.
            binding.switchMain.setChecked(!binding.switchMain.isChecked());
        });

        // This also fires when the receiver sets the switch from a state broadcast. enable() or
        // disable() is then asked for the state the adapter has already reached. From Android 12
        // (S) both need BLUETOOTH_CONNECT: without it the switch goes back and the permission is
        // asked for.
        binding.switchMain.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !checkPermissions(context, new String[]{Manifest.permission.BLUETOOTH_CONNECT})) {
                // A setChecked made inside a CompoundButton's own listener does not notify that
                // listener again. The revert therefore restores the look without looping or
                // reaching the adapter.
                buttonView.setChecked(!isChecked);
                // This result arrives with code 90, so a grant does not re-toggle Bluetooth; the
                // user has to flip the switch again.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, BT_CODE);
            } else if (isChecked) {
                bluetoothAdapter.enable();
            } else {
                bluetoothAdapter.disable();
            }
        });

        // Every tile follows this pattern. The request codes 101–104 only say which tile asked,
        // since `next` already holds the target.
        binding.QuickSearch.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            next = QUICK_SEARCH;
            if (checkPermissions(context, PERMISSIONS)) {
                checkBtAndNext();
            } else {
                getPermissions();
            }
        });


        // Same flow as QuickSearch, using request code 102.
        binding.pairedDevice.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            next = PAIRED_DEVICES;
            if (checkPermissions(context, PERMISSIONS)) {
                checkBtAndNext();
            } else {
                getPermissions1();
            }
        });


        // Same flow as QuickSearch, using request code 103.
        binding.history.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            next = HISTORY;
            if (checkPermissions(context, PERMISSIONS)) {
                checkBtAndNext();
            } else {
                getPermissions2();
            }
        });

        // Settings needs no permissions, and both branches open MoreActivity. The click still
        // advances home_AdFlag, which shifts the ad turn: at 0, opening settings makes it 1, so
        // the next tile opens without an ad.
        binding.settings.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (home_AdFlagOnline.equalsIgnoreCase("0")) {
                home_AdFlag = 0;
            }
            if (home_AdFlag % 2 == 0) {
                Intent intent = new Intent(getApplicationContext(), MoreActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), MoreActivity.class);
                startActivity(intent);
            }
            home_AdFlag++;

        });

        // Same flow as QuickSearch, using request code 104.
        binding.addWidget.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            next = ADD_WIDGET;
            if (checkPermissions(context, PERMISSIONS)) {
                checkBtAndNext();
            } else {
                getPermissions3();
            }
        });

        binding.backLl.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Sends the header's back button through the same double-press exit as the system back
            // key.
            onBackPressed();
        });

        // Runs after `context` is set above, because resize() passes it to NewHelperResizer.
        resize();

    }

    /**
     * Returns false at the first permission not granted, and true only when all are granted. An
     * empty array returns true.
     */
    private boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The four branches behave the same. They re-check the full PERMISSIONS set instead of
        // reading grantResults, so a permission refused earlier still blocks.
        if (requestCode == 101) {
            // Every permission in PERMISSIONS must be granted. An interrupted request delivers an
            // empty array, which counts as refused. On a grant this goes through checkBtAndNext(),
            // so Bluetooth is on before the screen opens.
            if (grantResults.length > 0 && checkPermissions(context, PERMISSIONS)) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                checkBtAndNext();

            } else {
                Toast.makeText(context, "Please grant the permission to proceed further", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 102) {
            if (grantResults.length > 0 && checkPermissions(context, PERMISSIONS)) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                checkBtAndNext();
            } else {
                Toast.makeText(context, "Please grant the permission to proceed further", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 103) {
            if (grantResults.length > 0 && checkPermissions(context, PERMISSIONS)) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                checkBtAndNext();
            } else {
                Toast.makeText(context, "Please grant the permission to proceed further", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 104) {
            if (grantResults.length > 0 && checkPermissions(context, PERMISSIONS)) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                checkBtAndNext();
            } else {
                Toast.makeText(context, "Please grant the permission to proceed further", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(context);

        NewHelperResizer.setSize(binding.actionBarHome, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 90, 90, true);
        NewHelperResizer.setSize(binding.logo, 764, 556, true);
        NewHelperResizer.setSize(binding.text, 550, 185, true);
        NewHelperResizer.setSize(binding.disableBluetoothBg, 1000, 150, true);
        NewHelperResizer.setSize(binding.switchMain, 91, 50, true);

        NewHelperResizer.setSize(binding.QuickSearch, 440, 440, true);
        NewHelperResizer.setSize(binding.pairedDevice, 440, 440, true);
        NewHelperResizer.setSize(binding.history, 440, 440, true);
        NewHelperResizer.setSize(binding.settings, 440, 440, true);
        NewHelperResizer.setSize(binding.addWidget, 956, 298, true);
    }

    /**
     * getPermissions through getPermissions3 differ only in the request code that tags the result.
     */
    private void getPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 101);
    }

    private void getPermissions1() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 102);
    }

    private void getPermissions2() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 103);
    }

    private void getPermissions3() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 104);
    }

    @Override
    public void onBackPressed() {

        // The first press records the time and shows a toast. A second press within 10 s closes
        // every activity in the task's affinity. Presses at 20 000 and 25 000 ms exit, because 5
        // 000 < 10 000. Presses at 20 000 and 35 000 ms only restart the window at 35 000, with no
        // toast.
        if (mBackPressTime == 0) {
            mBackPressTime = SystemClock.elapsedRealtime();
            Toast.makeText(this, getString(R.string.click_again), Toast.LENGTH_SHORT).show();
        } else {
            if (SystemClock.elapsedRealtime() - mBackPressTime < 10000) {
                finishAffinity();

            } else {
                mBackPressTime = SystemClock.elapsedRealtime();


            }
        }

    }

    /**
     * Static helper that reads a boolean from the private "WIFIQRScan" preferences file. It
     * returns defValue when the key is absent.
     */
    public static boolean get_boolean_value_from_sp(Context context, String key, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences("WIFIQRScan", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }


    /**
     * Handles only STATE_OFF and STATE_ON. Transitional states, and the ERROR default used when
     * the extra is missing, leave the switch unchanged.
     */
    private final BroadcastReceiver btBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        binding.switchMain.setChecked(false);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        binding.switchMain.setChecked(true);
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver never outlives the activity.
        unregisterReceiver(btBroadcastReceiver);
    }

    // Opens the selected screen, showing a fullscreen ad on every other visit.
    private void next() {
        // Each case runs the same ad-turn logic and differs only in the screen it opens.
        switch (next) {
            case QUICK_SEARCH:
                if (home_AdFlagOnline.equalsIgnoreCase("0")) {
                    home_AdFlag = 0;
                }
                if (home_AdFlag % 2 == 0) {
                    // Both callbacks open the same screen, so a failed ad load still navigates,
                    // just without the ad.
                    new AdsLoadUtil(HomeActivity.this).callAdMobAds(AdsVariable.fullscreen_Home, HomeActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(context, ScanDeviceNew.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(context, ScanDeviceNew.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, ScanDeviceNew.class);
                    startActivity(intent);

                }
                // Counts as soon as the ad is requested, not when it closes, so the count tracks
                // attempts.
                home_AdFlag++;


                break;

            case PAIRED_DEVICES:
                if (home_AdFlagOnline.equalsIgnoreCase("0")) {
                    home_AdFlag = 0;
                }
                if (home_AdFlag % 2 == 0) {
                    new AdsLoadUtil(HomeActivity.this).callAdMobAds(AdsVariable.fullscreen_Home, HomeActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(context, PairedDeviceNewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(context, PairedDeviceNewActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, PairedDeviceNewActivity.class);
                    startActivity(intent);
                }
                home_AdFlag++;
                break;
            case HISTORY:
                if (home_AdFlagOnline.equalsIgnoreCase("0")) {
                    home_AdFlag = 0;
                }
                if (home_AdFlag % 2 == 0) {
                    new AdsLoadUtil(HomeActivity.this).callAdMobAds(AdsVariable.fullscreen_Home, HomeActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(context, HistoryActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(context, HistoryActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(context, HistoryActivity.class);
                    startActivity(intent);
                }
                home_AdFlag++;
                break;
            case ADD_WIDGET:
                if (home_AdFlagOnline.equalsIgnoreCase("0")) {
                    home_AdFlag = 0;
                }
                if (home_AdFlag % 2 == 0) {
                    new AdsLoadUtil(HomeActivity.this).callAdMobAds(AdsVariable.fullscreen_Home, HomeActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(context, AddWidgetActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(context, AddWidgetActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    startActivity(new Intent(context, AddWidgetActivity.class));

                }
                home_AdFlag++;

                break;
        }
    }

    /**
     * Called only after the permissions are confirmed. When Bluetooth is off, the flow resumes
     * from onActivityResult instead of here.
     */
    private void checkBtAndNext() {
        if (!bluetoothAdapter.isEnabled()) {
            turnOnBluetooth();
        } else {
            next();

        }
    }

    private void turnOnBluetooth() {
        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBTIntent, BT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BT_CODE) {
            // A refusal or cancel only shows a toast. `next` keeps its target, but nothing retries
            // until a tile is tapped again.
            if (resultCode == Activity.RESULT_OK) {
                next();
            } else {
                Toast.makeText(context, "Please turn on the Bluetooth to proceed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
