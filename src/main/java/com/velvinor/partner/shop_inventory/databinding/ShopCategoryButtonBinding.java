/*
 * Binds a category button whose root is a MaterialCardView holding a container, an icon and a name
 * label. inflate creates the card from its layout and passes it to bind. bind finds the three
 * children by id, casts the root, and throws with the first missing id named. After construction
 * the root and the three children are all available as non-null public fields.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ShopCategoryButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Stores the card root and all three children exactly as bind passes them.
   */
  public ShopCategoryButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull AppCompatImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCategoryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params at inflation; the card joins parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_category_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, icon, name, and id keeps the latest, so a card lacking just its icon
    // reports R.id.icon.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      // The root must be a MaterialCardView; anything else throws ClassCastException here, after
      // the children are found.
      return new ShopCategoryButtonBinding((MaterialCardView) rootView, buttonContainer, icon, name);
    }
    // Resolves the failing id to a resource name such as one ending in id/button_container and
    // throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
