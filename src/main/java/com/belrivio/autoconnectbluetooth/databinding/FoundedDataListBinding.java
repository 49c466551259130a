/*
 * Binds the founded_data_list layout: an add-widget card, a RelativeLayout button, an icon, two
 * TextViews and a title layout, all under a ConstraintLayout root. bind looks up the six children
 * in field order and constructs the holder only when all exist; otherwise it reports the first
 * missing id. inflate only supplies the tree.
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

public final class FoundedDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addWidgetItemCard;

  @NonNull
  public final RelativeLayout btnAddwidget;

  @NonNull
  public final ImageView icon;

  /**
   * A public field named id; inside bind the name id is taken by the int resource id, so the found
   * TextView is carried there as idText.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleIdLayout;

  private FoundedDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addWidgetItemCard, @NonNull RelativeLayout btnAddwidget,
      @NonNull ImageView icon, @NonNull TextView id, @NonNull TextView title,
      @NonNull ConstraintLayout titleIdLayout) {
    this.rootView = rootView;
    this.addWidgetItemCard = addWidgetItemCard;
    this.btnAddwidget = btnAddwidget;
    this.icon = icon;
    this.id = id;
    this.title = title;
    this.titleIdLayout = titleIdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoundedDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoundedDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the tree stays detached unless attachToParent
    // requests the addView below.
    View root = inflater.inflate(R.layout.founded_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoundedDataListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The card is looked up as a child, so it is a view distinct from the root ConstraintLayout.
      id = R.id.add_widget_item_card;
      ConstraintLayout addWidgetItemCard = ViewBindings.findChildViewById(rootView, id);
      if (addWidgetItemCard == null) {
        break missingId;
      }

      id = R.id.btnAddwidget;
      RelativeLayout btnAddwidget = ViewBindings.findChildViewById(rootView, id);
      if (btnAddwidget == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // R.id.id is the resource whose entry name is id. It is stored in the int id like every
      // other step, so a miss reports a name ending in id/id.
      id = R.id.id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_id_layout;
      ConstraintLayout titleIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleIdLayout == null) {
        break missingId;
      }

      // idText fills the id field through the constructor; the root cast comes last, after all six
      // lookups.
      return new FoundedDataListBinding((ConstraintLayout) rootView, addWidgetItemCard, btnAddwidget,
          icon, idText, title, titleIdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
