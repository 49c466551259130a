/*
 * Gives typed access to one language row built from language_layout: the language name, its image,
 * a selection image and the row container. bind treats the root itself as the row container, so
 * lanLayout and getRoot return the same LinearLayout. The other three views are looked up by id
 * under that root. Either inflate overload ends in bind, and a missing child makes bind throw a
 * NullPointerException naming the first id not found.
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
 * Binds language_layout, one language row; the root is the row itself.
 */
public final class LanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView languageImage;

  /**
   * Same object as rootView, because bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout lanLayout;

  @NonNull
  public final ImageView select;

  private LanguageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView language,
      @NonNull ImageView languageImage, @NonNull LinearLayout lanLayout, @NonNull ImageView select) {
    this.rootView = rootView;
    this.language = language;
    this.languageImage = languageImage;
    this.lanLayout = lanLayout;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation and returns the row root. It adds the
   * row to parent afterwards only when asked, which needs a non-null parent.
   */
  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
    // even when every child exists. The row container therefore needs no id of its own.
    LinearLayout lanLayout = (LinearLayout) rootView;

    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_image;
      ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      return new LanguageLayoutBinding((LinearLayout) rootView, language, languageImage, lanLayout,
          select);
    }
    // Reports the first child missing in lookup order: language, then language_image, then select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
