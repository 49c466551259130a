/*
 * Binds the banner_all_1 layout, whose root is a ConstraintLayout, and exposes a call-to-action
 * button, a FrameLayout container and a LinearLayout as final fields. Both inflate overloads lead
 * into bind. bind looks up the three children in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

public final class BannerAll1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final FrameLayout adViewContainer12;

  @NonNull
  public final LinearLayout layADs12;

  private BannerAll1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton adCallToAction, @NonNull FrameLayout adViewContainer12,
      @NonNull LinearLayout layADs12) {
    this.rootView = rootView;
    this.adCallToAction = adCallToAction;
    this.adViewContainer12 = adViewContainer12;
    this.layADs12 = layADs12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAll1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAll1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; if the inflater attached it, it
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.banner_all_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAll1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Lookups run in field order, so if both ad_call_to_action and layADs12 are absent, the
      // message names only ad_call_to_action.
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_view_container12;
      FrameLayout adViewContainer12 = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer12 == null) {
        break missingId;
      }

      id = R.id.layADs12;
      LinearLayout layADs12 = ViewBindings.findChildViewById(rootView, id);
      if (layADs12 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every child is found, so a missing child is
      // reported before a root of the wrong type could raise ClassCastException.
      return new BannerAll1Binding((ConstraintLayout) rootView, adCallToAction, adViewContainer12,
          layADs12);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.belrivio.autoconnectbluetooth:id/layADs12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
