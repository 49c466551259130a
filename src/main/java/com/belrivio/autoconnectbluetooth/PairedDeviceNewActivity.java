/*
 * Lists the phone's bonded Bluetooth devices and lets the user unpair one through a confirmation
 * dialog. On each resume it registers a bond-state receiver and either reads the bonded set or
 * asks the system to turn Bluetooth on, closing the screen if the user declines. Reads run on a
 * single worker thread, and their results are swapped into the list and a new adapter on the UI
 * thread. An unpair triggers a refresh right away, and another when the bond-state broadcast
 * reports the bond gone.
 */
package com.belrivio.autoconnectbluetooth;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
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

import com.belrivio.autoconnectbluetooth.Adapter.PairedListAdapter;
import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityPairedDeviceNewBinding;
import com.belrivio.autoconnectbluetooth.databinding.DialogUnpairBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PairedDeviceNewActivity extends BaseActivity implements PairedListAdapter.OnItemClickListener {

    Context context;
    ActivityPairedDeviceNewBinding binding;
    ArrayList<PairedListModel> arrayList = new ArrayList<>();
    PairedListAdapter adapter;
    /**
     * Single worker thread, so refreshes run one after another and their results reach the UI in
     * the order they were requested.
     */
    ExecutorService executorService;
    BluetoothAdapter btAdapter;
    /**
     * Request code for the enable-Bluetooth prompt; onActivityResult acts only on this value.
     */
    private final int BT_CODE = 90;
    long mLastClickTime = 0;
    AppWidgetManager appWidgetManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityPairedDeviceNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        executorService = Executors.newSingleThreadExecutor();
        appWidgetManager = AppWidgetManager.getInstance(this);


        context = PairedDeviceNewActivity.this;
        binding.backLl.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        resize();
    }

    private void resize() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.actionBarPaired, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 90, 90, true);
        NewHelperResizer.setSize(binding.noDataLayout, 756, 599, true);
    }


    // Unbonding ends after removeBond returns, so the list is read again once a bond is gone.
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as ERROR and is ignored; only a change to BOND_NONE, meaning a
            // bond was removed, triggers a refresh.
            if (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR) == BluetoothDevice.BOND_NONE) {
                getPairedDevices();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is read again on every resume. The receiver registered here is unregistered
        // in onPause, so it only listens while the screen is in front.
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        registerReceiver(bondReceiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
        if (btAdapter.isEnabled()) {
            getPairedDevices();
        } else {
            // The answer arrives in onActivityResult, and onResume runs again when the prompt
            // closes, so an enabled adapter can be listed twice; each run replaces the list
            // wholesale.
            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(i, BT_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BT_CODE) {
            if (resultCode == RESULT_OK) {
                getPairedDevices();
            } else {
                // Declining the prompt leaves nothing to list, so the screen closes after the
                // toast.
                Toast.makeText(context, "Please enable Bluetooth", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    // removeBond is hidden from the public API, so it is invoked through reflection
    private void unpairDevice(BluetoothDevice device) {
        // Any failure, including the method not being found, is printed and swallowed. The bond
        // then stays, no message is shown, and the refresh that follows shows the same list.
        try {
            Method m = device.getClass().getMethod("removeBond", new Class[]{});
            m.invoke(device, new Object[]{});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(bondReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops new refresh tasks from being accepted; a task already queued still runs and posts
        // its result to the UI thread.
        executorService.shutdown();
    }

    /**
     * Fills a new list off the main thread, then puts it in arrayList and a fresh adapter on the
     * UI thread.
     */
    private void getPairedDevices() {

        // getBondedDevices runs on the worker thread; arrayList and the views are touched only
        // inside runOnUiThread.
        executorService.execute(() -> {
            ArrayList<PairedListModel> list = new ArrayList<>();
            Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                device.getBluetoothClass().getDeviceClass();

                // Name and address go into the constructor and are set again through setters; the
                // device type is always left empty.
                PairedListModel pairedListModel = new PairedListModel(device.getName(), device.getAddress(), true, device);
                pairedListModel.setDeviceId(device.getAddress());
                pairedListModel.setDeviceName(device.getName());
                pairedListModel.setDeviceType("");
                pairedListModel.setDevice(device);
                list.add(pairedListModel);
            }
            runOnUiThread(() -> {
                arrayList = list;
                // A new layout manager and adapter are attached on every refresh instead of
                // updating the old adapter.
                binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                adapter = new PairedListAdapter(this, arrayList, this);
                binding.recycler.setAdapter(adapter);

                // An empty bonded set shows the no-data layout in place of the list.
                if (arrayList.size() <= 0) {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.noDataLayout.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * Adapter callback; the position is not used, and the device alone drives the dialog.
     */
    @Override
    public void onItemClick(BluetoothDevice device, int position) {
        openUnpairDialog(device);
    }


    private void openUnpairDialog(BluetoothDevice device) {
        DialogUnpairBinding binding1 = DialogUnpairBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps leave it open; only the cancel or
        // unpair buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(binding1.getRoot());

        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding1.unpairDeviceParent, 962, 500, true);
        NewHelperResizer.setSize(binding1.bluetoothIcon, 120, 120, true);
        NewHelperResizer.setSize(binding1.cancel, 61, 61, true);
        NewHelperResizer.setSize(binding1.btnUnpair, 353, 128, true);
        NewHelperResizer.setSize(binding1.unpairDeviceText, 591, 139, true);


        binding1.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        binding1.btnUnpair.setOnClickListener(view -> {
            unpairDevice(device);
            dialog.dismiss();
            // The list is read again right after the unpair request, and by bondReceiver once the
            // bond is gone.
            getPairedDevices();
        });
        dialog.show();
    }

    /**
     * True only when an active network exists and reports that it is connected; false when there
     * is no active network.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
