/*
 * Binds the dialog_progress layout. The root ConstraintLayout serves both as the binding root and
 * as the dialogProgressCard field, and two children, a TextView and a Lottie animation view, are
 * looked up by id. bind casts the root before any lookup, then either returns the filled holder or
 * throws, naming the missing id.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belrivio.autoconnectbluetooth.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout dialogProgressCard;

  @NonNull
  public final TextView pleaseWaitTx;

  @NonNull
  public final LottieAnimationView progress;

  private DialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogProgressCard, @NonNull TextView pleaseWaitTx,
      @NonNull LottieAnimationView progress) {
    this.rootView = rootView;
    this.dialogProgressCard = dialogProgressCard;
    this.pleaseWaitTx = pleaseWaitTx;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout root is returned rather than parent, and that root
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The root view doubles as the dialog card.
    ConstraintLayout dialogProgressCard = (ConstraintLayout) rootView;

    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Only two lookups are needed; if please_wait_tx is missing, progress is never searched for.
      id = R.id.please_wait_tx;
      TextView pleaseWaitTx = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitTx == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same reference that was passed
      // in.
      return new DialogProgressBinding((ConstraintLayout) rootView, dialogProgressCard,
          pleaseWaitTx, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
