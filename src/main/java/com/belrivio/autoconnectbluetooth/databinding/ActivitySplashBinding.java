/*
 * Gives typed access to the three views of the activity_splash layout. Both inflate overloads end
 * in bind, and a root inflated elsewhere can go to bind directly. bind looks the views up by id in
 * a fixed order: the image, then the loading text, then the title. The first one not found ends
 * the lookup with a NullPointerException that names that id. The root must be a LinearLayout,
 * since bind casts it to one.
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
 * Binds activity_splash: the launch screen's image, title and loading text.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashGif;

  @NonNull
  public final TextView splashLoadingText;

  @NonNull
  public final TextView splashText;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashGif,
      @NonNull TextView splashLoadingText, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.splashGif = splashGif;
    this.splashLoadingText = splashLoadingText;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no layout params from a parent view.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without being attached, so it takes the parent's layout
   * params but the call returns the layout's own root, which is what bind expects. The view is
   * added by hand only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.splash_gif;
      ImageView splashGif = ViewBindings.findChildViewById(rootView, id);
      if (splashGif == null) {
        break missingId;
      }

      id = R.id.splash_loading_text;
      TextView splashLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingText == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, splashGif, splashLoadingText,
          splashText);
    }
    // getResourceName turns the failed int id into its full resource name for the message, so a
    // missing title is reported by its splash_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
