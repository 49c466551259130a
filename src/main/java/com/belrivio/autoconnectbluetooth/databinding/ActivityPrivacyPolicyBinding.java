/*
 * Turns the activity_privacy_policy layout into a holder for its action bar, back label and row,
 * and web view. bind finds these four children by id in order and builds the binding only once all
 * four are non-null, with the root cast to LinearLayout. The first absent view ends the labeled
 * block and is reported by resource name in a NullPointerException.
 */
package com.belrivio.autoconnectbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_privacy_policy: the action bar and the web view that shows the policy.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarPrivacyPolicy;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLl;

  /**
   * The web view is only bound here; this class loads no page and applies no settings to it.
   */
  @NonNull
  public final WebView privacy;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarPrivacyPolicy, @NonNull TextView back,
      @NonNull LinearLayout backLl, @NonNull WebView privacy) {
    this.rootView = rootView;
    this.actionBarPrivacyPolicy = actionBarPrivacyPolicy;
    this.back = back;
    this.backLl = backLl;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflating without attaching.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // If the web view id is the only one missing, the three earlier checks pass and id holds
    // R.id.privacy at the break.
    missingId: {
      id = R.id.action_bar_privacy_policy;
      LinearLayout actionBarPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPrivacyPolicy == null) {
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

      id = R.id.privacy;
      WebView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, actionBarPrivacyPolicy, back,
          backLl, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
