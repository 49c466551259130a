/*
 * Lists languages, each row with a flag image, a name and a selected or unselected mark. The
 * selected row is the one whose id equals the code stored by SpManager. Tapping a row stores that
 * row's id as the language code, records that a language was chosen, and rebinds every row so the
 * highlight moves. SpManager therefore holds the selection state shared between this list and the
 * rest of the app, and taps are throttled by a static timestamp.
 */
package com.belrivio.autoconnectbluetooth.Adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belrivio.autoconnectbluetooth.Model.LanguageModel;
import com.belrivio.autoconnectbluetooth.R;
import com.belrivio.autoconnectbluetooth.Utils.NewHelperResizer;
import com.belrivio.autoconnectbluetooth.Utils.SpManager;
import com.belrivio.autoconnectbluetooth.databinding.LanguageLayoutBinding;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<LanguageModel> language_list;
    /**
     * Because this is static, the one-second throttle applies across all LanguageAdapter
     * instances, not per list. The start value of zero lets the first tap through unless the
     * device booted less than a second ago.
     */
    private static long mLastClickTime = 0;

    public LanguageAdapter(Context context, ArrayList<LanguageModel> language_list) {
        this.context = context;
        this.language_list = language_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LanguageLayoutBinding languageLayoutBinding = LanguageLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(languageLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Glide loads the image asynchronously into the row's view. This line uses
        // getAdapterPosition, while the other fields use position.
        Glide.with(context).load(language_list.get(holder.getAdapterPosition()).getImage()).into(holder.binding.languageImage);
        holder.binding.language.setText(language_list.get(position).getLanguage_name());
        // The same id test sets both the mark and the row background, so a row is either fully
        // selected or fully unselected. For example, when the stored code equals this row's id,
        // the row gets language_select and language_list_bg_press.
        holder.binding.select.setImageDrawable(context.getResources().getDrawable(language_list.get(position).getId().equals(SpManager.getLanguageCodeSnip()) ? R.drawable.language_select : R.drawable.language_unselect));
        holder.binding.lanLayout.setBackgroundResource(language_list.get(position).getId().equals(SpManager.getLanguageCodeSnip()) ? R.drawable.language_list_bg_press : R.drawable.language_list_bg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Example: taps at 5000 ms and 5600 ms since boot give 600 < 1000, so the second
                // tap is dropped. A third tap at 6100 ms passes, because the stamp is still 5000.
                mLastClickTime = SystemClock.elapsedRealtime();
                SpManager.setLanguageCodeSnip(language_list.get(position).getId());
                SpManager.setLanguageSelected(true);
                // A full refresh is needed because the previously selected row must also switch
                // back to the unselected images.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return language_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final LanguageLayoutBinding binding;

        public MyViewHolder(LanguageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            NewHelperResizer.getheightandwidth(context);

            NewHelperResizer.setSize(binding.lanLayout, 990, 162, true);
            NewHelperResizer.setSize(binding.languageImage, 108, 109, true);
            NewHelperResizer.setSize(binding.select, 60, 60, true);

            NewHelperResizer.setMargins(binding.lanLayout, 45, 0, 45, 0);
            NewHelperResizer.setMargins(binding.languageImage, 30, 0, 50, 0);
            NewHelperResizer.setMargins(binding.select, 50, 0, 50, 0);
        }
    }
}
