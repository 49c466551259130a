/*
 * Binds the appwidget_activity layout to a typed holder: inflate builds the view tree, and bind
 * looks up the one ImageView child and wraps it together with the FrameLayout root. Callers use
 * either inflate overload or call bind on a tree that is already inflated. Both paths end in bind,
 * which throws rather than returning a partial binding.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

public final class AppwidgetActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView widget;

  private AppwidgetActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView widget) {
    this.rootView = rootView;
    this.widget = widget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // while still returning the layout's own root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.appwidget_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.widget;
      ImageView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      return new AppwidgetActivityBinding((FrameLayout) rootView, widget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
