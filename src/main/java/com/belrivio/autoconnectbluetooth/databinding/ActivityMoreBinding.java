/*
 * Turns the activity_more layout into a holder for the settings screen's action bar, back controls
 * and four option labels. inflate creates the tree and passes the root to bind, which checks seven
 * ids one after another and stops at the first view it cannot find. On success the views and the
 * root, cast to LinearLayout, go to the private constructor, so every looked-up field of a
 * returned binding is non-null. On failure a NullPointerException carries the resource name of the
 * missing id.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_more: the settings screen's action bar and its language, theme, privacy policy and
 * rate entries.
 */
public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarMore;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView theme;

  /**
   * Private, reached only from bind after each argument has passed its null check.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBarMore,
      @NonNull TextView back, @NonNull LinearLayout backLl, @NonNull TextView language,
      @NonNull TextView privacyPolicy, @NonNull TextView rate, @NonNull TextView theme) {
    this.rootView = rootView;
    this.actionBarMore = actionBarMore;
    this.back = back;
    this.backLl = backLl;
    this.language = language;
    this.privacyPolicy = privacyPolicy;
    this.rate = rate;
    this.theme = theme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps it from attaching, so the root joins parent only through
   * the addView below. That call needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // The check order is action_bar_more, back, back_ll, language, privacy_policy, rate, theme. If
    // rate and theme are both missing, the break happens at rate and only rate is reported.
    missingId: {
      id = R.id.action_bar_more;
      LinearLayout actionBarMore = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMore == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      return new ActivityMoreBinding((LinearLayout) rootView, actionBarMore, back, backLl, language,
          privacyPolicy, rate, theme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
