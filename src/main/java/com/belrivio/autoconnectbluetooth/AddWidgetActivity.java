/*
 * Shows the phone's bonded Bluetooth devices and lets the user pin a home-screen shortcut for one
 * of them. Each onResume either refreshes the list, when Bluetooth is on, or asks the user to turn
 * it on; the answer comes back to onActivityResult under BT_CODE. getPairedDevices reads the
 * bonded set on a single-thread executor and hands the finished list to a new AddWidgetAdapter on
 * the UI thread. The adapter reports taps back through onAddWidget with a position into that same
 * list, and the executor lives from onCreate to onDestroy.
 */
package com.belrivio.autoconnectbluetooth;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrivio.autoconnectbluetooth.Adapter.AddWidgetAdapter;
import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityAddWidgetBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddWidgetActivity extends BaseActivity implements AddWidgetAdapter.OnAddWidgetClick {
    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult acts only on results carrying
     * this value and passes every other code through.
     */
    private static final int BT_CODE = 90;

    AddWidgetAdapter adapter;
    /**
     * Starts empty so onAddWidget has a list before the first refresh; each refresh swaps in a
     * whole new list rather than editing this one.
     */
    ArrayList<PairedListModel> arrayList = new ArrayList<>();

    ActivityAddWidgetBinding binding;
    BluetoothAdapter btAdapter;
    Context context;
    /**
     * Single worker thread, so queued refreshes run one at a time in the order they were
     * submitted.
     */
    ExecutorService executorService;

    /**
     * Time of the last accepted back tap, taken from elapsedRealtime, so wall-clock changes don't
     * affect the 1000 ms debounce.
     */
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = ActivityAddWidgetBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.context = this;
        // Created here, before onResume first runs, because onResume and onActivityResult submit
        // refreshes to it.
        this.executorService = Executors.newSingleThreadExecutor();
        this.binding.backLl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps less than 1000 ms after the last accepted one are dropped: a tap at 5000 ms
                // is taken, one at 5600 ms is ignored (600 < 1000), and one at 6100 ms is taken
                // again.
                if (SystemClock.elapsedRealtime() - AddWidgetActivity.this.mLastClickTime >= 1000) {
                    AddWidgetActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                    AddWidgetActivity.this.onBackPressed();
                }
            }
        });
        resize();
    }

    private void resize() {
        // Called before the setSize calls below, as in each resize method of these screens.
        NewHelperResizer.getheightandwidth(this.context);
        NewHelperResizer.setSize(this.binding.actionBarAddWidget, 1080, 150, true);
        NewHelperResizer.setSize(this.binding.back, 90, 90, true);
        NewHelperResizer.setSize(this.binding.noDataLayout, 756, 599, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, then checked: when Bluetooth is on the list is refreshed
        // at once, otherwise the system prompt is shown.
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (this.btAdapter.isEnabled()) {
            getPairedDevices();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_CODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the worker from taking new refreshes; one already queued may still run and post
        // its list back.
        this.executorService.shutdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != BT_CODE) {
            return;
        }
        // Declining the enable prompt shows a toast and closes this screen.
        if (resultCode == RESULT_OK) {
            getPairedDevices();
            return;
        }
        Toast.makeText(this.context, "Please enable Bluetooth", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void getPairedDevices() {
        // Runs on the single-thread executor. After an enable prompt, both onActivityResult and
        // then onResume start a refresh, and the executor fills a list for one before starting
        // the other. The new list replaces arrayList and the adapter on the UI thread only after
        // the fill ends.
        this.executorService.execute(new Runnable() {
            public void run() {
                // Filled off the UI thread into a local list, so the arrayList the adapter shows
                // is only ever replaced, not changed while on screen.
                ArrayList<PairedListModel> list = new ArrayList<>();
                Iterator<BluetoothDevice> it = AddWidgetActivity.this.btAdapter.getBondedDevices().iterator();
                while (it.hasNext()) {
                    BluetoothDevice device = it.next();
                    device.getBluetoothClass().getDeviceClass();
                    // The address is stored as deviceId and later becomes the shortcut id in
                    // onAddWidget; name and address go to both the constructor and the setters,
                    // and the type is left as an empty string.
                    PairedListModel pairedListModel = new PairedListModel(device.getName(), device.getAddress(), true, device);
                    pairedListModel.setDeviceId(device.getAddress());
                    pairedListModel.setDeviceName(device.getName());
                    pairedListModel.setDeviceType("");
                    pairedListModel.setDevice(device);
                    list.add(pairedListModel);
                }
                AddWidgetActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        AddWidgetActivity.this.arrayList = list;
                        // Each refresh installs a fresh layout manager and adapter, so the view
                        // always shows the list from the latest finished fill.
                        AddWidgetActivity.this.binding.foundedList.setLayoutManager(new LinearLayoutManager(AddWidgetActivity.this.context));
                        // This activity is passed both as the context and as the OnAddWidgetClick
                        // listener, which routes item taps to onAddWidget.
                        AddWidgetActivity.this.adapter = new AddWidgetAdapter(AddWidgetActivity.this, AddWidgetActivity.this.arrayList, AddWidgetActivity.this);
                        AddWidgetActivity.this.binding.foundedList.setAdapter(AddWidgetActivity.this.adapter);
                        // The empty-state layout shows only when no bonded device was found.
                        if (AddWidgetActivity.this.arrayList.size() > 0) {
                            AddWidgetActivity.this.binding.noDataLayout.setVisibility(View.GONE);
                        } else {
                            AddWidgetActivity.this.binding.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onAddWidget(int position) {
        // Pinning is tried only from API 30 up; on an API 29 device the else branch shows a toast
        // telling the user to add the widget from the home screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this.context)) {
                // The shortcut id is the device address, so each device gets its own pin. The ""
                // prefix turns a null device name into the label "null" instead of throwing.
                // position must be a valid index into arrayList, the same list handed to the
                // adapter.
                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(this.context, this.arrayList.get(position).getDeviceId()).setIntent(new Intent(this.context, HomeActivity.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)).setShortLabel("" + this.arrayList.get(position).getDeviceName()).setIcon(IconCompat.createWithResource(this.context, R.drawable.ic_baseline_bluetooth_24)).build();
                // With a null callback the app gets no notice of whether the user accepted the
                // pin.
                ShortcutManagerCompat.requestPinShortcut(this.context, shortcutInfo, null);
                Log.e("getDeviceName", "onClick: " + this.arrayList.get(position).getDeviceName());
                Log.e("getPosition", "onClick: " + this.arrayList.get(position).getDeviceName());
                return;
            }
            // Reached on API 30 and above when the current launcher reports that it cannot pin
            // shortcuts.
            Toast.makeText(this.context, "Launcher does not support Shortcut Icon", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, "Device not supported\nPlease add widget from Home Screen", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // True only when there is an active network and it is connected; with no active network
        // getActiveNetworkInfo returns null and the method returns false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
