/*
 * Shows scanned Bluetooth devices, each row with a pair or unpair image, and lets a tap on that
 * image start or remove a bond. On each bind, the row's device is looked up among the bonded
 * devices to choose the image. On a tap, the current image decides the action, and the image is
 * flipped at once. Bonding and unbonding go through reflection, and bond-state broadcasts then
 * drive toasts through a receiver registered on the context. The device list is a static field,
 * shared by all instances and replaced by each constructor.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.R;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivitySingleItemBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;

public class ScannedListAdapter extends RecyclerView.Adapter<ScannedListAdapter.ViewHolder> {
    /**
     * Starts as an empty list; each constructor then assigns the caller's list to this shared
     * field.
     */
    public static ArrayList<PairedListModel> arrayList = new ArrayList<>();
    Activity context;
    Dialog dialog;
    boolean isRegister = false;
    BluetoothAdapter btAdapter;

    public ScannedListAdapter(Activity context, ArrayList<PairedListModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActivitySingleItemBinding activitySingleItemBinding = ActivitySingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(activitySingleItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PairedListModel pairedListModel = arrayList.get(position);
        String deviceId = pairedListModel.getDeviceId();
        String deviceName = pairedListModel.getDeviceName();
        // Only empty strings become "Unknown". A null stays null, and the id line then shows
        // "null" because of string concatenation.
        deviceId = deviceId != null && deviceId.equals("") ? "Unknown" : deviceId;
        deviceName = deviceName != null && deviceName.equals("") ? "Unknown" : deviceName;
        holder.binding.id.setText(deviceId + "");
        holder.binding.title.setText(deviceName);

        // The bonded set is queried again for every row bound, so the image also reflects bonds
        // made outside this screen.
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDev = btAdapter.getBondedDevices();
        // With no bonded devices every row shows the pair image, also one recycled from a bonded
        // row.
        if (pairedDev.size() > 0) {
            boolean isMatchDevice = false;
            for (BluetoothDevice device : pairedDev) {
                // Stops at the first bonded device equal to the row's device. If none match,
                // isMatchDevice stays false and the row shows the pair image.
                isMatchDevice = device.equals(arrayList.get(position).getDevice());
                if (isMatchDevice) {
                    break;
                }
            }
            if (!isMatchDevice) {
                holder.binding.pairUnpair.setBackgroundResource(R.drawable.pair);
            } else {
                holder.binding.pairUnpair.setBackgroundResource(R.drawable.unpair);
            }
        } else {
            holder.binding.pairUnpair.setBackgroundResource(R.drawable.pair);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ActivitySingleItemBinding binding;

        public ViewHolder(@NonNull ActivitySingleItemBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
            NewHelperResizer.getheightandwidth(context);

            NewHelperResizer.setSize(binding.singleItemParent, 1000, 220, true);
            NewHelperResizer.setSize(binding.bluetoothIcon, 120, 120, true);
            NewHelperResizer.setSize(binding.pairUnpair, 167, 77, true);

            // The listener is set once per holder and uses getAdapterPosition at tap time, so it
            // follows whichever row the holder currently shows.
            binding.pairUnpair.setOnClickListener(v -> {
                // Drawables loaded from the same resource share their constant state
                Drawable background = binding.pairUnpair.getBackground();
                Drawable unpairDrawable = ContextCompat.getDrawable(context, R.drawable.unpair);
                // Example: a row bound as bonded shows the unpair image, so a tap removes the bond
                // and switches the image to pair. The image changes even if the reflective call
                // fails.
                if (background != null && unpairDrawable != null
                        && background.getConstantState() == unpairDrawable.getConstantState()) {
                    unpairDevice(arrayList.get(getAdapterPosition()).getDevice());
                    binding.pairUnpair.setBackgroundResource(R.drawable.pair);
                } else {
                    pairDevice(arrayList.get(getAdapterPosition()).getDevice(), context);
                    binding.pairUnpair.setBackgroundResource(R.drawable.unpair);
                }
            });



        }
    }

    // removeBond is a hidden API, so it is called via reflection
    private void unpairDevice(BluetoothDevice device) {
        try {
            // getMethod with null parameter types finds the no-argument removeBond. Any failure is
            // caught and only printed.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void pairDevice(BluetoothDevice device, Context context) {
        try {
            // createBond is invoked the same way. If the lookup or the call throws, the receiver
            // below is not registered.
            Method m = device.getClass().getMethod("createBond", (Class[]) null);
            m.invoke(device, (Object[]) null);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // Bond-state updates for this attempt reach bondStateReceiver through the given
            // context.
            context.registerReceiver(bondStateReceiver, intentFilter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private final BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            isRegister = true;
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // A missing bond-state extra yields ERROR, which matches none of the branches, so
                // nothing is shown.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                if (state == BluetoothDevice.BOND_NONE) {
                    Toast.makeText(context, "unBonded", Toast.LENGTH_LONG).show();
                } else if (state == BluetoothDevice.BOND_BONDING) {
                    Toast.makeText(context, "Pairing...", Toast.LENGTH_LONG).show();
                } else if (state == BluetoothDevice.BOND_BONDED) {
                    dialog = new Dialog(context);
                    dialog.dismiss();
                }
            }
        }
    };
}
