/*
 * Binds a header row made of a ConstraintLayout root, a heading TextView and a rounded image. The
 * three-argument inflate inflates the row and checks head then image itself, and bind performs the
 * same two checks on a view the caller supplies. Each returns a binding only when both views are
 * found; otherwise it throws, naming the missing id.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class CatalogueHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView head;

  @NonNull
  public final RoundedCornerImageView image;

  public CatalogueHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView head,
      @NonNull RoundedCornerImageView image) {
    this.rootView = rootView;
    this.head = head;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row rather than parent because attach is false. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.catalogue_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // head is checked before image, so when both are absent the error names head.
    missingId: {
      id = R.id.head;
      TextView head = root.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedCornerImageView image = root.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new CatalogueHeaderItemBinding((ConstraintLayout) root, head, image);
    }
    // getResourceName turns the stored id into a readable package:id/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogueHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Mirrors the inflate checks, so keep both in step when the layout's ids change.
    missingId: {
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      return new CatalogueHeaderItemBinding((ConstraintLayout) rootView, head, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
