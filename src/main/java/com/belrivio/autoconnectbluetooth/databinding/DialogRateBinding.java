/*
 * Binds the dialog_rate layout. It exposes two RelativeLayout buttons, a rating image, a nested
 * rating layout, five star ImageViews and two TextViews, and the root ConstraintLayout also serves
 * as dialogRateCard. bind checks eleven ids in a fixed sequence and builds the holder only after
 * all succeed; otherwise the first missing id becomes a resource name in the exception message.
 * Both inflate overloads end in the same bind call.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; it comes from a cast in bind, not from a separate lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRateCard;

  @NonNull
  public final RelativeLayout notNow;

  @NonNull
  public final RelativeLayout rateUs;

  @NonNull
  public final ImageView ratingGif;

  /**
   * Found by searching below the root, so unlike dialogRateCard it is a distinct nested layout.
   */
  @NonNull
  public final ConstraintLayout ratingLayout;

  /**
   * The five star fields are separate references; the binding holds no array or count of them, so
   * code that treats them as a row has to name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private DialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRateCard, @NonNull RelativeLayout notNow,
      @NonNull RelativeLayout rateUs, @NonNull ImageView ratingGif,
      @NonNull ConstraintLayout ratingLayout, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.dialogRateCard = dialogRateCard;
    this.notNow = notNow;
    this.rateUs = rateUs;
    this.ratingGif = ratingGif;
    this.ratingLayout = ratingLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the dialog_rate root itself, which bind casts to
    // ConstraintLayout; attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The root view doubles as the dialog card.
    ConstraintLayout dialogRateCard = (ConstraintLayout) rootView;

    // A missing view leaves the block with its id still set.
    int id;
    // The root cast above runs before any lookup, so a root of another type throws
    // ClassCastException even when children are missing.
    missingId: {
      id = R.id.not_now;
      RelativeLayout notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rate_us;
      RelativeLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rating_gif;
      ImageView ratingGif = ViewBindings.findChildViewById(rootView, id);
      if (ratingGif == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Stars are checked in ascending order; with star2 and star4 both missing, the error names
      // star2.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Thirteen constructor arguments: the root, the card alias and the eleven found children, in
      // field order.
      return new DialogRateBinding((ConstraintLayout) rootView, dialogRateCard, notNow, rateUs,
          ratingGif, ratingLayout, star1, star2, star3, star4, star5, t1, t2);
    }
    // For a missing star3, the message ends in com.belrivio.autoconnectbluetooth:id/star3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
