/*
 * Gives typed access to the Start button and the logo in the activity_start layout. Both inflate
 * overloads funnel into bind. bind finds the button first and then the logo under the given root,
 * and it builds the binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing id. The button is held as a TextView, so any TextView subclass in the
 * layout fits.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_start: the start gate's logo and Start button.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView startLogo;

  private ActivityStartBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView startLogo) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.startLogo = startLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps the parent's layout params yet returns the
   * layout root. The view is added only on request, which needs a non-null parent.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.start_logo;
      ImageView startLogo = ViewBindings.findChildViewById(rootView, id);
      if (startLogo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with any other root type fails at this
      // cast.
      return new ActivityStartBinding((LinearLayout) rootView, btnStart, startLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
