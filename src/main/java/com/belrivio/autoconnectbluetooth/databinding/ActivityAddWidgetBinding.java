/*
 * Binds the inflated add-widget layout to typed fields: inflate creates the view tree, and bind
 * looks up the five required child views by id and wraps them with the root. Lookup stops at the
 * first id not found and throws naming that resource, so a layout missing any of these views fails
 * at binding rather than on first use.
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
 * Binds activity_add_widget: the add widget screen with its action bar, device list and empty
 * state.
 */
public final class ActivityAddWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarAddWidget;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView foundedList;

  @NonNull
  public final LinearLayout noDataLayout;

  private ActivityAddWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarAddWidget, @NonNull TextView back,
      @NonNull LinearLayout backLl, @NonNull RecyclerView foundedList,
      @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.actionBarAddWidget = actionBarAddWidget;
    this.back = back;
    this.backLl = backLl;
    this.foundedList = foundedList;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from inflation, which is the case
    // NewHelperResizer.setSize handles by creating new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand lets the parent supply layout params
    // while bind still receives the layout root itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWidgetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.action_bar_add_widget;
      // findChildViewById looks for the id among the views below rootView.
      LinearLayout actionBarAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (actionBarAddWidget == null) {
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

      id = R.id.founded_list;
      RecyclerView foundedList = ViewBindings.findChildViewById(rootView, id);
      if (foundedList == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddWidgetBinding((LinearLayout) rootView, actionBarAddWidget, back, backLl,
          foundedList, noDataLayout);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
