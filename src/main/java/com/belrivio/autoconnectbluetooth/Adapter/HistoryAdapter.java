/*
 * Lists saved PairedListModel entries with their address and name. When a row's delete control is
 * tapped, the row's position goes to the OnItemHistory callback, which decides what deleting does.
 * The list lives in a static field, so all HistoryAdapter instances share it and each new instance
 * replaces it. Row views are sized once per holder through NewHelperResizer.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Interface.OnItemHistory;
import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.DeviceListBinding;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    Context context;
    /**
     * Because this field is static, any code reading HistoryAdapter.arrayList sees the list passed
     * to the most recent constructor.
     */
    public static ArrayList<PairedListModel> arrayList;
    public OnItemHistory onItemClickListener;

    public HistoryAdapter(Context context, ArrayList<PairedListModel> arrayList, OnItemHistory onItemClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeviceListBinding activityItemBinding = DeviceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(activityItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PairedListModel pairedListModel = arrayList.get(position);
        // Unlike the other device lists, this one shows empty ids or names as they are, with no
        // "Unknown" fallback.
        holder.binding.address.setText(pairedListModel.getDeviceId());
        holder.binding.deviceName.setText(pairedListModel.getDeviceName());
        // The delete listener keeps the bind-time position. After an item is removed, the caller
        // must notify the adapter so that rows which shifted are rebound with their new positions.
        holder.binding.deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemDelete(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        DeviceListBinding binding;

        public ViewHolder(DeviceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            NewHelperResizer.getheightandwidth(binding.getRoot().getContext());
            NewHelperResizer.setSize(binding.historyItemParent, 1000, 220, true);
            NewHelperResizer.setSize(binding.deviceImg, 120, 120, true);
            NewHelperResizer.setSize(binding.delete, 60, 60, true);

        }
    }
}
