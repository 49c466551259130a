/*
 * Displays intro pages, one per IntroInfo in the given list, each with an image resource, a header
 * and a description. The list is kept as passed and not copied here, so it must not change without
 * notifying the adapter.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivio.autoconnectbluetooth.Model.IntroInfo;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.databinding.IntroRowBinding;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroViewHolder> {

    private final List<IntroInfo> infoList;

    public IntroAdapter(List<IntroInfo> introInfos) {
        this.infoList = introInfos;
    }

    @Override
    public IntroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntroViewHolder(IntroRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(IntroViewHolder holder, int position) {

        // Each of the three fields is read by getAdapterPosition, the holder's current place in
        // the adapter, instead of the position argument.
        holder.binding.infoImg.setImageResource(infoList.get(holder.getAdapterPosition()).getInfoSrc());
        holder.binding.infoTxtHeader.setText(infoList.get(holder.getAdapterPosition()).getInfoHeader());
        holder.binding.infoTxtDesc.setText(infoList.get(holder.getAdapterPosition()).getInfoTxt());
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    protected static class IntroViewHolder extends RecyclerView.ViewHolder {
        IntroRowBinding binding;

        public IntroViewHolder(IntroRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the image is resized, once per holder; the text views keep their layout sizes.
            NewHelperResizer.setSize(binding.infoImg, 1080, 950, true);
        }
    }
}
