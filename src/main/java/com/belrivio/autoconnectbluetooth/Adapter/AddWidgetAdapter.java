/*
 * Shows a list of PairedListModel entries as rows with an id, a name and an add-widget button. A
 * tap on the button passes the row's position to the OnAddWidgetClick callback given at
 * construction. The adapter reads the caller's list directly, so the caller owns it and must
 * notify the adapter after changing it. Each row's views are sized through NewHelperResizer once,
 * when its holder is created.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Model.PairedListModel;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.FoundedDataListBinding;

import java.util.ArrayList;

public class AddWidgetAdapter extends RecyclerView.Adapter<AddWidgetAdapter.ViewHolder> {

    Activity context;
    ArrayList<PairedListModel> arrayList;
    int selectedPosition = 0;
    public OnAddWidgetClick onAddWidgetClick;

    public AddWidgetAdapter(Activity context, ArrayList<PairedListModel> arrayList, OnAddWidgetClick onAddWidgetClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onAddWidgetClick = onAddWidgetClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FoundedDataListBinding activityItemBinding = FoundedDataListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(activityItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PairedListModel pairedListModel = arrayList.get(position);
        String deviceId = pairedListModel.getDeviceId();
        String deviceName = pairedListModel.getDeviceName();
        // An empty id or name shows as "Unknown", so a device named "" is labelled "Unknown". A
        // null value would throw here, because equals is called on it.
        deviceId = deviceId.equals("") ? "Unknown" : deviceId;
        deviceName = deviceName.equals("") ? "Unknown" : deviceName;
        holder.binding.id.setText(deviceId + "");
        holder.binding.title.setText(deviceName + "");

        // The listener reports the position captured at this bind. It matches the list only while
        // the adapter is notified of every change that shifts rows.
        holder.binding.btnAddwidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddWidgetClick.onAddWidget(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Resizing runs in the constructor, so it happens once per holder and not on each bind.
     * getheightandwidth is called with the row's context before the setSize calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FoundedDataListBinding binding;

        public ViewHolder(FoundedDataListBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
            NewHelperResizer.getheightandwidth(binding1.getRoot().getContext());

            NewHelperResizer.setSize(binding.addWidgetItemCard, 1000, 400, true);
            NewHelperResizer.setSize(binding.icon, 120, 120, true);
            NewHelperResizer.setSize(binding.btnAddwidget, 506, 130, true);
        }
    }

    public interface OnAddWidgetClick {
        void onAddWidget(int position);
    }
}
