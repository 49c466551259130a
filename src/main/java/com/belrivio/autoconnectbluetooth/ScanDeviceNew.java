/*
 * Scans for nearby Bluetooth devices and lists them, replacing earlier entries that have the same
 * name. onCreate builds a progress dialog, turns the adapter on if it is off and calls reScan.
 * reScan starts a fresh static list, registers mReceiver for discovery, device-found and
 * adapter-state broadcasts, and starts discovery. The receiver shows the dialog when a scan
 * starts, collects each found device, and when the scan finishes binds the list to the recycler
 * and shows either the list or the empty-state layout. The scan-again button and onRestart call
 * reScan again, and onDestroy unregisters the receiver.
 */
package com.belrivio.autoconnectbluetooth;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrivio.autoconnectbluetooth.Adapter.ScannedListAdapter;
import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.BaseActivity;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivityScanDeviceBinding;
import com.belrivio.autoconnectbluetooth.databinding.DialogProgressBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class ScanDeviceNew extends BaseActivity {
    ActivityScanDeviceBinding binding;
    Context context;
    DialogProgressBinding dialogProgressBinding;
    Dialog progressDialog ;
    /**
     * Public and static so other screens can reach the results, and replaced by each reScan so
     * devices from an earlier scan do not carry over; the receiver always appends to whichever
     * list is current.
     */
    public static ArrayList<PairedListModel> arrayList =new ArrayList<>();
    BluetoothAdapter btAdapter;
    ScannedListAdapter adapter;
    /**
     * Shared by the back and scan-again buttons, so a tap on either within 1000 ms of the last
     * accepted tap on either is ignored, e.g. scan-again accepted at 5000 ms makes a back tap at
     * 5600 ms do nothing.
     */
    long mLastClickTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityScanDeviceBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        context=this;
        dialogProgressBinding = DialogProgressBinding.inflate(getLayoutInflater());
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so back or an outside tap cannot close it; only the discovery-finished
        // branch of mReceiver dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogProgressBinding.getRoot());
        btAdapter=BluetoothAdapter.getDefaultAdapter();
        // If the adapter is already on, no state-change broadcast follows, so the reScan call
        // below is what starts the scan.
        if(!btAdapter.isEnabled()){
            btAdapter.enable();
        }
        reScan();
        Log.e("TAG", "onCreate: ");
        binding.backLl.setOnClickListener(v->{
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });
        binding.scanAgain.setOnClickListener(v->{
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if(!btAdapter.isEnabled()){
                btAdapter.enable();
            }
            reScan();
        });
        resize();
    }
    /**
     * getheightandwidth runs before every setSize call; the progress dialog's views are sized here
     * too, because they were inflated earlier in onCreate.
     */
    private void resize() {
        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.actionBarScan,1080,150,true);
        NewHelperResizer.setSize(binding.back,90,90,true);
        NewHelperResizer.setSize(binding.scanAgain,704,246,true);
        NewHelperResizer.setSize(binding.noDataLayout,756,599,true);
        NewHelperResizer.setSize(dialogProgressBinding.dialogProgressCard,900,250,true);
        NewHelperResizer.setSize(dialogProgressBinding.progress,180,180,true);
        NewHelperResizer.setSize(dialogProgressBinding.pleaseWaitTx,260,56,true);
    }
    /**
     * Gives no result directly: devices arrive through mReceiver, which fills arrayList and binds
     * it to the recycler when discovery finishes.
     */
    public void reScan(){
        arrayList =new ArrayList<>();
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the recycler's own size.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setHasFixedSize(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered before startDiscovery so the discovery-started broadcast, which opens the
        // progress dialog, is not missed.
        registerReceiver(mReceiver, filter);
        btAdapter=BluetoothAdapter.getDefaultAdapter();
        btAdapter.startDiscovery();
    }
    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch the views
     * and the dialog directly.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                progressDialog.show();
                // Hiding scan-again while a scan runs keeps the user from starting a second one.
                binding.noDataLayout.setVisibility(View.GONE);
                binding.scanAgain.setVisibility(View.GONE);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // A new adapter is built on every finished scan over the current list, so the
                // recycler always shows the latest scan's results.
                adapter = new ScannedListAdapter(ScanDeviceNew.this, arrayList);
                Log.e("TAG", "reScan: " + arrayList.size());
                binding.recycler.setAdapter(adapter);
                // An empty scan, e.g. size 0, shows noDataLayout; any device found hides it, and
                // in both cases scan-again comes back.
                if(arrayList.size()<=0){
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                else binding.noDataLayout.setVisibility(View.GONE);
                binding.scanAgain.setVisibility(View.VISIBLE);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                BluetoothClass deviceClass = device.getBluetoothClass();
                deviceClass.getDeviceClass();
                // The device type is set to the fixed text "Not found" and the icon to the
                // Bluetooth drawable for every found device.
                PairedListModel foundDevice = new PairedListModel(device.getName(), device.getAddress(), true, device);
                foundDevice.setDeviceId(device.getAddress());
                foundDevice.setDeviceName(device.getName());
                foundDevice.setDeviceType("Not found");
                foundDevice.setDevice(device);
                foundDevice.setImages(R.drawable.ic_baseline_bluetooth_24);
                // Drops listed entries with a null name and entries whose name matches the new
                // device, so only the latest sighting of a name is kept, even when addresses
                // differ; e.g. [A, null, B] plus a found B gives [A, B]. A found device with a
                // null name removes nothing except other null-named entries.
                Iterator<PairedListModel> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    PairedListModel listed = iterator.next();
                    if(listed.getDeviceName()==null){
                        iterator.remove();
                    }
                    else {
                        if (listed.getDeviceName().equals(foundDevice.getDeviceName())) {
                            iterator.remove();
                        }

                    }
                        Log.e("list", "onReceive: " + listed.getDeviceName());

                    }
                // Appended after the removals, so the newest sighting of a name ends up last.
                arrayList.add(foundDevice);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                // enable() turns the adapter on only after it returns, and a discovery started
                // before that fails, so the scan starts once the adapter is on.
                btAdapter.startDiscovery();
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Unregisters the receiver that reScan registered.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
       super.onBackPressed();
    }


    /**
     * Runs when the user returns after the activity was stopped, so the list is rebuilt from a
     * fresh scan rather than kept stale.
     */
    @Override
    protected void onRestart() {
        reScan();
        Log.e("ONRESTART", "onRestart: " );
        super.onRestart();
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        return networkInfo!=null && networkInfo.isConnected();
    }
}
