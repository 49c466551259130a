/*
 * Turns the activity_language layout into a holder for its header, back and save labels, language
 * list and native ad card. bind looks up each child by id in the order back, header,
 * language_layout, main_native, save. The main_native view is wrapped in its own NativeAdBinding,
 * so the ad card's inner views are reached through that object. Only when every lookup succeeds
 * does the private constructor run, with the root cast to LinearLayout; otherwise a
 * NullPointerException names the first id not found.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_language: the header with back and save, the language list and the included native
 * ad card.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView languageLayout;

  /**
   * A nested binding, not a view: it holds the children of the included ad card layout.
   */
  @NonNull
  public final NativeAdBinding mainNative;

  @NonNull
  public final TextView save;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout header, @NonNull RecyclerView languageLayout,
      @NonNull NativeAdBinding mainNative, @NonNull TextView save) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.languageLayout = languageLayout;
    this.mainNative = mainNative;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since its addView is called. The inflater
   * itself never attaches the root; parent only lends layout parameters.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.language_layout;
      RecyclerView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.main_native;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // Wrapped right away, before save is looked up, so save's check follows the nested bind.
      NativeAdBinding binding_mainNative = NativeAdBinding.bind(mainNative);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, back, header, languageLayout,
          binding_mainNative, save);
    }
    // If save is absent, id still holds R.id.save here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
