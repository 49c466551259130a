/*
 * Binds the inflated exit layout to typed fields for its twelve required views: the rating card
 * with its animation image, five star images and Rate Us and Not Now buttons, the exit logo and
 * the Exit button. inflate builds the view tree and hands the root to bind, which looks the views
 * up in a fixed order starting with btn_exit and stops at the first one not found. A layout
 * lacking any one of them throws at binding, before a screen can use a half-filled binding.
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
 * Binds activity_exit: the rating card with its animation, stars and two buttons, the exit logo and
 * the Exit button.
 */
public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout dialogRateCard;

  @NonNull
  public final ImageView exitLogo;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final ImageView ratingGif;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * The five stars are separate fields, star1 through star5, in the same order they are looked up.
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

  private ActivityExitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExit,
      @NonNull LinearLayout dialogRateCard, @NonNull ImageView exitLogo, @NonNull TextView notNow,
      @NonNull TextView rateUs, @NonNull ImageView ratingGif, @NonNull LinearLayout ratingLayout,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView star4, @NonNull ImageView star5) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.dialogRateCard = dialogRateCard;
    this.exitLogo = exitLogo;
    this.notNow = notNow;
    this.rateUs = rateUs;
    this.ratingGif = ratingGif;
    this.ratingLayout = ratingLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that a screen passes to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent, so it carries no layout params until it is added to
    // one or given some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand, keeps bind working on the layout
    // root itself while the parent still supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the exception names btn_exit
      // before any later one.
      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.dialog_rate_card;
      LinearLayout dialogRateCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateCard == null) {
        break missingId;
      }

      id = R.id.exit_logo;
      ImageView exitLogo = ViewBindings.findChildViewById(rootView, id);
      if (exitLogo == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rate_us;
      TextView rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.rating_gif;
      ImageView ratingGif = ViewBindings.findChildViewById(rootView, id);
      if (ratingGif == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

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

      // The cast holds only when the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityExitBinding((LinearLayout) rootView, btnExit, dialogRateCard, exitLogo,
          notNow, rateUs, ratingGif, ratingLayout, star1, star2, star3, star4, star5);
    }
    // getResourceName gives the package:type/entry name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
