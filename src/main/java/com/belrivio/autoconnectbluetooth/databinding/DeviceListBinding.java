/*
 * Binds one device_list item: the ConstraintLayout root plus two TextViews, two ImageViews, a
 * LinearLayout and a nested ConstraintLayout, each looked up by id. Inflation and direct binding
 * both end in bind. bind checks the six ids in declaration order and constructs the holder only
 * once all are present, so a returned binding never holds a null field.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  /**
   * Found by searching below the root by its own id, so it is a separate nested view rather than
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout historyItemParent;

  private DeviceListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView delete, @NonNull LinearLayout deleteLl, @NonNull ImageView deviceImg,
      @NonNull TextView deviceName, @NonNull ConstraintLayout historyItemParent) {
    this.rootView = rootView;
    this.address = address;
    this.delete = delete;
    this.deleteLl = deleteLl;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.historyItemParent = historyItemParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the item layout params suited to that
    // parent, while the item root is what gets returned for bind.
    View root = inflater.inflate(R.layout.device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so the path after the block always knows
      // which lookup failed.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Example: if delete_ll is absent, address and delete succeed, id becomes R.id.delete_ll,
      // the lookup returns null, and the break leaves that id for the message.
      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.history_item_parent;
      ConstraintLayout historyItemParent = ViewBindings.findChildViewById(rootView, id);
      if (historyItemParent == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a non-ConstraintLayout root with
      // every id present fails with ClassCastException rather than with the missing-view message.
      return new DeviceListBinding((ConstraintLayout) rootView, address, delete, deleteLl,
          deviceImg, deviceName, historyItemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
