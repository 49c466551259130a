/*
 * Turns the activity_paired_device_new layout into a holder for the paired devices screen: its
 * action bar, back label and row, empty-state layout and device list. bind looks up the five
 * children by id and passes them, with the root cast to LinearLayout, to the private constructor.
 * When a lookup returns null, the labeled block is left early. The remaining id is then turned
 * into a resource name for the thrown NullPointerException.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_paired_device_new: the paired devices screen with its action bar, device list and
 * empty state.
 */
public final class ActivityPairedDeviceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarPaired;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recycler;

  private ActivityPairedDeviceNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarPaired, @NonNull TextView back, @NonNull LinearLayout backLl,
      @NonNull LinearLayout noDataLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.actionBarPaired = actionBarPaired;
    this.back = back;
    this.backLl = backLl;
    this.noDataLayout = noDataLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairedDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only shapes layout parameters; when
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityPairedDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paired_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a layout missing a view throws with its root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPairedDeviceNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // Lookups go action_bar_paired, back, back_ll, no_data_layout, recycler. With no_data_layout
    // absent, id stays at R.id.no_data_layout and recycler is never searched.
    missingId: {
      id = R.id.action_bar_paired;
      LinearLayout actionBarPaired = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPaired == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityPairedDeviceNewBinding((LinearLayout) rootView, actionBarPaired, back,
          backLl, noDataLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
