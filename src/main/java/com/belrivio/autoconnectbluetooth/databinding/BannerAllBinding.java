/*
 * Wraps the banner_all layout in a holder with the same three fields and lookup order as
 * BannerAll1Binding; only the layout resource that is inflated differs. inflate creates the tree
 * and hands it to bind. bind can also be called directly on a view inflated elsewhere, as long as
 * its root is a ConstraintLayout and all three ids are present below it.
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

public final class BannerAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface hands out the same root
   * that was bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final FrameLayout adViewContainer12;

  @NonNull
  public final LinearLayout layADs12;

  private BannerAllBinding(@NonNull ConstraintLayout rootView,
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
  public static BannerAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_all, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the child is added after inflation, so bind
      // still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAllBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view below the root carries the id; the break skips the return and
      // falls through to the exception.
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

      return new BannerAllBinding((ConstraintLayout) rootView, adCallToAction, adViewContainer12,
          layADs12);
    }
    // For example, a missing ad_call_to_action yields a message ending in
    // com.belrivio.autoconnectbluetooth:id/ad_call_to_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
