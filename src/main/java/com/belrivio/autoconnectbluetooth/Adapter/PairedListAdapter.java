/*
 * Shows paired devices from a list of PairedListModel, each row with an id, a name and an unpair
 * control. A tap on that control passes the row's BluetoothDevice and position to the current
 * OnItemClickListener, which does the actual unpairing. The listener can be swapped later through
 * setOnItemClickListener. The holder is an inner class because its resizing reads the adapter's
 * context.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.ActivitySingleItem1Binding;

import java.util.ArrayList;

public class PairedListAdapter extends RecyclerView.Adapter<PairedListAdapter.ViewHolder> {

    Activity context;
    ArrayList<PairedListModel> arrayList;
    public OnItemClickListener onItemClickListener;

    public PairedListAdapter(Activity context, ArrayList<PairedListModel> arrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActivitySingleItem1Binding activitySingleItem1Binding = ActivitySingleItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(activitySingleItem1Binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PairedListModel pairedListModel = arrayList.get(position);
        String deviceId = pairedListModel.getDeviceId();
        String deviceName = pairedListModel.getDeviceName();
        // Empty strings become "Unknown". A null id or name would throw on equals.
        deviceId = deviceId.equals("") ? "Unknown" : deviceId;
        deviceName = deviceName.equals("") ? "Unknown" : deviceName;
        holder.binding.id.setText(deviceId + "");
        holder.binding.title.setText(deviceName);

        // The lambda reads the listener field at tap time, so a listener set after binding is the
        // one called. The position it passes is the one from this bind.
        holder.binding.unpair.setOnClickListener(v -> {
            onItemClickListener.onItemClick(arrayList.get(position).getDevice(), position);
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Replaces the callback for all rows, including rows already bound, because each tap looks up
     * this field.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener1) {
        this.onItemClickListener = onItemClickListener1;

    }

    public interface OnItemClickListener {
        void onItemClick(BluetoothDevice device, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ActivitySingleItem1Binding binding;

        public ViewHolder(@NonNull ActivitySingleItem1Binding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
            NewHelperResizer.getheightandwidth(context);

            NewHelperResizer.setSize(binding.singleItemParent, 1000, 220, true);
            NewHelperResizer.setSize(binding.bluetoothIcon, 120, 120, true);
            NewHelperResizer.setSize(binding.unpair, 167, 77, true);
        }
    }
}
