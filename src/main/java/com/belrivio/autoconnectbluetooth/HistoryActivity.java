/*
 * Lists the phone's bonded Bluetooth devices and lets the user remove a bond. onResume registers
 * bondReceiver and then either refreshes the list or asks for Bluetooth to be turned on, and
 * onPause unregisters it, so the receiver listens only while the screen is in front. A delete tap
 * from HistoryAdapter reaches onItemDelete, which opens a confirmation dialog whose unpair button
 * calls removeBond by reflection and refreshes. getPairedDevices reads the bonded set on a
 * single-thread executor and installs a new list and adapter on the UI thread.
 */
package com.belrivio.autoconnectbluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrivio.autoconnectbluetooth.Adapter.HistoryAdapter;
import com.belrivio.autoconnectbluetooth.Interface.OnItemHistory;
import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityHistoryBinding;
import com.belrivio.autoconnectbluetooth.databinding.DialogUnpairBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HistoryActivity extends BaseActivity implements OnItemHistory {
    /**
     * Request code for the enable-Bluetooth prompt, matched in onActivityResult.
     */
    private final int BT_CODE = 90;

    HistoryAdapter adapter;
    /**
     * Set to an empty list in onCreate and replaced whole by each refresh; onItemDelete reads the
     * device at a tapped position from it.
     */
    ArrayList<PairedListModel> arrayList;

    ActivityHistoryBinding binding;
    BluetoothAdapter btAdapter;
    Context context;
    /**
     * Single worker, so refreshes run one at a time in submission order; shut down in onDestroy.
     */
    ExecutorService executorService;

    /**
     * Time of the last accepted back tap from elapsedRealtime; taps within 1000 ms of it are
     * ignored.
     */
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both must be set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.context = this;
        this.executorService = Executors.newSingleThreadExecutor();
        this.arrayList = new ArrayList<>();
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        this.binding.backLl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - HistoryActivity.this.mLastClickTime >= 1000) {
                    HistoryActivity.this.mLastClickTime = SystemClock.elapsedRealtime();
                    HistoryActivity.this.onBackPressed();
                }
            }
        });
        resize();
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(this.context);
        NewHelperResizer.setSize(this.binding.actionBarHistory, 1080, 150, true);
        NewHelperResizer.setSize(this.binding.back, 90, 90, true);
        NewHelperResizer.setSize(this.binding.noDataLayout, 756, 599, true);
    }

    // Bond removal ends after removeBond returns, so the list is read again once a bond is gone.
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Defaulting to ERROR means a broadcast without the state extra never counts as
            // BOND_NONE; only a bond reaching BOND_NONE refreshes, while BONDING and BONDED
            // changes are ignored. The filter matches bond changes of any device, not just the one
            // unpaired here.
            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR) == BluetoothDevice.BOND_NONE) {
                HistoryActivity.this.getPairedDevices();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
        // Registered here and unregistered in onPause, so each resume adds one registration and
        // each pause removes it; bond changes while paused are missed, but the next resume
        // refreshes anyway when Bluetooth is on.
        registerReceiver(this.bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        if (this.btAdapter.isEnabled()) {
            getPairedDevices();
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), this.BT_CODE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(this.bondReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops new refreshes from being queued; one already queued may still run.
        this.executorService.shutdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored.
        if (requestCode != this.BT_CODE) {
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

    // Calls the hidden BluetoothDevice.removeBond() through reflection
    private void unpairDevice(BluetoothDevice device) {
        try {
            // getMethod with null parameter types looks up a public no-argument removeBond, and
            // invoke calls it with no arguments; its return value is dropped and any failure, such
            // as the method not being found, is printed and swallowed, so the caller cannot tell
            // whether the bond was removed.
            device.getClass().getMethod("removeBond", (Class[]) null).invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPairedDevices() {
        // Runs on the single-thread executor, so refreshes from onActivityResult, onResume, an
        // unpair and bondReceiver fill their lists one after another, never at once. Each fills a
        // new list, which replaces arrayList and the adapter on the UI thread only after the fill
        // ends.
        this.executorService.execute(new Runnable() {
            public void run() {
                // A local list filled off the UI thread; arrayList is reassigned only on the UI
                // thread once the loop ends.
                ArrayList<PairedListModel> list = new ArrayList<>();
                Iterator<BluetoothDevice> it = HistoryActivity.this.btAdapter.getBondedDevices().iterator();
                while (it.hasNext()) {
                    BluetoothDevice device = it.next();
                    device.getBluetoothClass().getDeviceClass();
                    // The address is kept as deviceId, and the BluetoothDevice itself is kept so
                    // that onItemDelete can hand it to the unpair dialog.
                    PairedListModel pairedListModel = new PairedListModel(device.getName(), device.getAddress(), true, device);
                    pairedListModel.setDeviceId(device.getAddress());
                    pairedListModel.setDeviceName(device.getName());
                    pairedListModel.setDeviceType("");
                    pairedListModel.setDevice(device);
                    list.add(pairedListModel);
                }
                HistoryActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        HistoryActivity.this.arrayList = list;
                        HistoryActivity.this.binding.foundedList.setLayoutManager(new LinearLayoutManager(HistoryActivity.this));
                        // This activity is passed as the OnItemHistory listener, so delete taps in
                        // a row come back to onItemDelete.
                        HistoryActivity.this.adapter = new HistoryAdapter(HistoryActivity.this.context, HistoryActivity.this.arrayList, HistoryActivity.this);
                        HistoryActivity.this.binding.foundedList.setAdapter(HistoryActivity.this.adapter);
                        // The empty-state layout shows only when no bonded device is left.
                        if (HistoryActivity.this.arrayList.size() > 0) {
                            HistoryActivity.this.binding.noDataLayout.setVisibility(View.GONE);
                        } else {
                            HistoryActivity.this.binding.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onItemDelete(int position) {
        // position must index arrayList as it was when the adapter was built; that adapter holds
        // the same list object, so positions line up.
        openUnpairDialog(this.arrayList.get(position).getDevice());
    }

    private void openUnpairDialog(BluetoothDevice device) {
        // A local binding for the dialog, separate from the activity's binding field.
        DialogUnpairBinding binding = DialogUnpairBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside taps do nothing; only btnCancel or btnUnpair
        // closes it.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        NewHelperResizer.getheightandwidth(this.context);
        NewHelperResizer.setSize(binding.unpairDeviceParent, 962, 500, true);
        NewHelperResizer.setSize(binding.bluetoothIcon, 120, 120, true);
        NewHelperResizer.setSize(binding.cancel, 61, 61, true);
        NewHelperResizer.setSize(binding.btnUnpair, 353, 128, true);
        NewHelperResizer.setSize(binding.unpairDeviceText, 591, 139, true);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.btnUnpair.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The order is unpair, close the dialog, then reload the bonded list. The bond may
                // still stand then, so bondReceiver reloads it again once the bond is gone.
                HistoryActivity.this.unpairDevice(device);
                dialog.dismiss();
                HistoryActivity.this.getPairedDevices();
            }
        });
        dialog.show();
    }

    @Override
    public boolean isNetworkAvailable() {
        // True only when an active network exists and is connected; a null result from
        // getActiveNetworkInfo gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
