/*
 * Turns the activity_single_item1 layout into a holder for one device row: icon, id label, parent
 * row, title and unpair image. bind checks the five ids in order and, when all are found, builds
 * the binding with the root cast to FrameLayout. A missing view instead throws a
 * NullPointerException naming its id. The public field is called id, while bind's local int id
 * holds the resource id being checked, so the looked-up label is kept in idText until the
 * constructor stores it.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_single_item1, one paired device row with its unpair button.
 */
public final class ActivitySingleItem1Binding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayout singleItemParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView unpair;

  private ActivitySingleItem1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView bluetoothIcon, @NonNull TextView id,
      @NonNull LinearLayout singleItemParent, @NonNull TextView title, @NonNull ImageView unpair) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.id = id;
    this.singleItemParent = singleItemParent;
    this.title = title;
    this.unpair = unpair;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters to the inflated row; attachToParent true needs a non-null
   * parent for addView.
   */
  @NonNull
  public static ActivitySingleItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleItem1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bluetooth_icon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      // R.id.id is the resource id named id, distinct from the int variable id that now holds it.
      id = R.id.id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.single_item_parent;
      LinearLayout singleItemParent = ViewBindings.findChildViewById(rootView, id);
      if (singleItemParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unpair;
      ImageView unpair = ViewBindings.findChildViewById(rootView, id);
      if (unpair == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a FrameLayout.
      return new ActivitySingleItem1Binding((FrameLayout) rootView, bluetoothIcon, idText,
          singleItemParent, title, unpair);
    }
    // If unpair is the missing view, all four earlier lookups succeeded and the message names the
    // resource of R.id.unpair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
