/*
 * Turns the activity_home layout into a typed holder of its views. inflate builds the tree from
 * the layout and hands the root to bind, which looks up fourteen child views by id in a fixed
 * order. bind then passes them, with the root cast to LinearLayout, to the private constructor.
 * The banner slot is found as a plain View and wrapped in its own BannerAdBinding, so its inner
 * views are reached through that nested object. At the first lookup that comes back null, bind
 * stops and throws a NullPointerException naming that id, so every view a returned binding looked
 * up is non-null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrivio.autoconnectbluetooth.R;

/**
 * Binds activity_home: the action bar, the Bluetooth switch row, the four entries, the widget entry
 * and the included banner slot.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBarHome;

  @NonNull
  public final TextView addWidget;

  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout disableBluetoothBg;

  @NonNull
  public final TextView enable;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView logo;

  /**
   * A nested binding for the included banner layout rather than a single view; its own fields hold
   * the banner's children.
   */
  @NonNull
  public final BannerAdBinding mainbanner;

  @NonNull
  public final TextView pairedDevice;

  @NonNull
  public final TextView QuickSearch;

  @NonNull
  public final TextView settings;

  @NonNull
  public final SwitchCompat switchMain;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed a
   * null check there.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBarHome,
      @NonNull TextView addWidget, @NonNull TextView back, @NonNull LinearLayout backLl,
      @NonNull LinearLayout disableBluetoothBg, @NonNull TextView enable, @NonNull TextView history,
      @NonNull ImageView logo, @NonNull BannerAdBinding mainbanner, @NonNull TextView pairedDevice,
      @NonNull TextView QuickSearch, @NonNull TextView settings, @NonNull SwitchCompat switchMain,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.actionBarHome = actionBarHome;
    this.addWidget = addWidget;
    this.back = back;
    this.backLl = backLl;
    this.disableBluetoothBg = disableBluetoothBg;
    this.enable = enable;
    this.history = history;
    this.logo = logo;
    this.mainbanner = mainbanner;
    this.pairedDevice = pairedDevice;
    this.QuickSearch = QuickSearch;
    this.settings = settings;
    this.switchMain = switchMain;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is created without a parent's layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters, and the
   * root is added by hand when the flag is set. A true attachToParent needs a non-null parent,
   * because parent.addView is called on it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // Lookups run in the order below and stop at the first null. With both add_widget and logo
    // absent, id still holds R.id.add_widget at the break, and only that name is reported.
    missingId: {
      id = R.id.action_bar_home;
      LinearLayout actionBarHome = ViewBindings.findChildViewById(rootView, id);
      if (actionBarHome == null) {
        break missingId;
      }

      id = R.id.add_widget;
      TextView addWidget = ViewBindings.findChildViewById(rootView, id);
      if (addWidget == null) {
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

      id = R.id.disable_bluetooth_bg;
      LinearLayout disableBluetoothBg = ViewBindings.findChildViewById(rootView, id);
      if (disableBluetoothBg == null) {
        break missingId;
      }

      id = R.id.enable;
      TextView enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The included banner is wrapped as soon as it is found, before paired_device and the later
      // ids are looked up.
      BannerAdBinding binding_mainbanner = BannerAdBinding.bind(mainbanner);

      id = R.id.paired_device;
      TextView pairedDevice = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevice == null) {
        break missingId;
      }

      id = R.id.QuickSearch;
      TextView QuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (QuickSearch == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.switch_main;
      SwitchCompat switchMain = ViewBindings.findChildViewById(rootView, id);
      if (switchMain == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException, after all lookups have passed.
      return new ActivityHomeBinding((LinearLayout) rootView, actionBarHome, addWidget, back,
          backLl, disableBluetoothBg, enable, history, logo, binding_mainbanner, pairedDevice,
          QuickSearch, settings, switchMain, text);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form, which is joined onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
