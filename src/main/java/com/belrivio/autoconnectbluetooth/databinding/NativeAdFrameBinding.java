/*
 * Gives typed access to the single FrameLayout inside native_ad_frame that a native ad view goes
 * into. It is either inflated through inflate or bound from an include, when NativeAdBinding.bind
 * passes the included root here. bind requires a FrameLayout root that holds a child with id
 * fl_native_ads. Without that child it throws a NullPointerException naming the id.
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

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds native_ad_frame, the frame the native ad view goes into.
 */
public final class NativeAdFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNativeAds;

  private NativeAdFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNativeAds) {
    this.rootView = rootView;
    this.flNativeAds = flNativeAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps the parent's layout params while returning the frame's root. Attaching is manual, so a
   * non-null parent is needed when attachToParent is true.
   */
  @NonNull
  public static NativeAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdFrameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.fl_native_ads;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      // When reached from NativeAdBinding, the included root must also be a FrameLayout, or this
      // cast fails.
      return new NativeAdFrameBinding((FrameLayout) rootView, flNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
