/*
 * Gives typed access to the banner slot in banner_ad: a FrameLayout container for the banner and a
 * ShimmerFrameLayout placeholder. Each inflate overload passes the layout's root to bind. bind
 * looks up the container and then the shimmer under that root, and both must be present. The first
 * one missing raises a NullPointerException with its resource name. The root itself must be a
 * FrameLayout, matching getRoot's return type.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds banner_ad, the banner slot: the shimmer placeholder and the container the banner goes into.
 */
public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private BannerAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent's layout params but returns the layout's own root. Attaching is done
   * by hand, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_effect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      return new BannerAdBinding((FrameLayout) rootView, adViewContainer, shimmerEffect);
    }
    // id still holds the lookup that failed. For example, it is R.id.shimmer_effect when only the
    // container was found, so the message names the shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
