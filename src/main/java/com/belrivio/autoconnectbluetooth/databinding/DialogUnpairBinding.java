/*
 * Binds the dialog_unpair layout: six child views are looked up by id, and the root
 * ConstraintLayout is also stored as unpairDeviceParent. bind walks the ids in field order, casts
 * the root partway through, and returns only a fully populated holder. Any missing id ends the
 * block and becomes the NullPointerException message.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

public final class DialogUnpairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final RelativeLayout btnUnpair;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView tt1;

  /**
   * Refers to the same view as rootView; bind never looks up an id for it.
   */
  @NonNull
  public final ConstraintLayout unpairDeviceParent;

  @NonNull
  public final RelativeLayout unpairDeviceText;

  private DialogUnpairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bluetoothIcon, @NonNull LinearLayout btnCancel,
      @NonNull RelativeLayout btnUnpair, @NonNull ImageView cancel, @NonNull TextView tt1,
      @NonNull ConstraintLayout unpairDeviceParent, @NonNull RelativeLayout unpairDeviceText) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.btnCancel = btnCancel;
    this.btnUnpair = btnUnpair;
    this.cancel = cancel;
    this.tt1 = tt1;
    this.unpairDeviceParent = unpairDeviceParent;
    this.unpairDeviceText = unpairDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnpairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnpairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which keeps bind's cast and
    // child search on the dialog tree rather than on parent.
    View root = inflater.inflate(R.layout.dialog_unpair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnpairBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      // btn_cancel and cancel are separate ids with different expected types, a LinearLayout and
      // an ImageView; each lookup result is cast to its declared type at assignment.
      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unpair;
      RelativeLayout btnUnpair = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpair == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = ViewBindings.findChildViewById(rootView, id);
      if (tt1 == null) {
        break missingId;
      }

      // The root view doubles as the parent layout.
      ConstraintLayout unpairDeviceParent = (ConstraintLayout) rootView;

      // The root cast just above runs after five lookups. With a wrong root type and a missing
      // tt1, the NullPointerException for tt1 is raised first; with all five present, the cast
      // throws before unpair_device_text is checked.
      id = R.id.unpair_device_text;
      RelativeLayout unpairDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (unpairDeviceText == null) {
        break missingId;
      }

      return new DialogUnpairBinding((ConstraintLayout) rootView, bluetoothIcon, btnCancel,
          btnUnpair, cancel, tt1, unpairDeviceParent, unpairDeviceText);
    }
    // getResourceName turns the stored integer into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
