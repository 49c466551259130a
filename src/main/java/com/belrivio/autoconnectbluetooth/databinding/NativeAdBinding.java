/*
 * Gives typed access to the native ad card in native_ad: a ConstraintLayout background, a
 * ShimmerFrameLayout placeholder, and an included native_ad_frame exposed as its own
 * NativeAdFrameBinding. bind looks up the background first. It then finds the include's root and
 * hands it to NativeAdFrameBinding.bind before looking up the shimmer. Any view missing at this
 * level raises a NullPointerException naming its id, and the root must be a FrameLayout.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds native_ad, the native ad card: its background layout, the shimmer placeholder and the
 * included frame.
 */
public final class NativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAds;

  /**
   * Binding for the included frame; its root is the view with id native_view1 in this layout.
   */
  @NonNull
  public final NativeAdFrameBinding nativeView1;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private NativeAdBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintAds,
      @NonNull NativeAdFrameBinding nativeView1, @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.constraintAds = constraintAds;
    this.nativeView1 = nativeView1;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params but returns the card's root. The card is
   * attached only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.constraint_ads;
      ConstraintLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
      if (constraintAds == null) {
        break missingId;
      }

      id = R.id.native_view1;
      // Looked up as a plain View, because NativeAdFrameBinding.bind does the type check and casts
      // the view to FrameLayout.
      View nativeView1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeView1 == null) {
        break missingId;
      }
      // Runs before the shimmer lookup. If the included layout lacks fl_native_ads, this nested
      // bind throws its own exception and the shimmer is never looked for.
      NativeAdFrameBinding binding_nativeView1 = NativeAdFrameBinding.bind(nativeView1);

      id = R.id.shimmer_effect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      return new NativeAdBinding((FrameLayout) rootView, constraintAds, binding_nativeView1,
          shimmerEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
