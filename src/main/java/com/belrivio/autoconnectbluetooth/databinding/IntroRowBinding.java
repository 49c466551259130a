/*
 * Gives typed access to the image, header and description of one intro_row page. Whether the
 * layout is inflated standalone or under a parent, its root goes to bind. bind fetches the image,
 * then the description, then the header by id, and it returns a binding only when all three are
 * found. A missing view stops the chain at that point. The NullPointerException then names only
 * the first missing id, even if later ones are absent too.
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
 * Binds intro_row, one intro page: image, header and description.
 */
public final class IntroRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView infoTxtDesc;

  @NonNull
  public final TextView infoTxtHeader;

  private IntroRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoImg,
      @NonNull TextView infoTxtDesc, @NonNull TextView infoTxtHeader) {
    this.rootView = rootView;
    this.infoImg = infoImg;
    this.infoTxtDesc = infoTxtDesc;
    this.infoTxtHeader = infoTxtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params without being attached during inflation, so the returned
   * view is the row root. A non-null parent is needed only when attachToParent is true.
   */
  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.info_txt_desc;
      TextView infoTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoTxtDesc == null) {
        break missingId;
      }

      id = R.id.info_txt_header;
      TextView infoTxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoTxtHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a row whose root is another type throws
      // ClassCastException here. Note the constructor takes the description before the header.
      return new IntroRowBinding((LinearLayout) rootView, infoImg, infoTxtDesc, infoTxtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
