/*
 * Binds partner_dukan_button_group, three ShopDetailsButtonView children under a ConstraintLayout
 * root. bind finds them by id in a fixed order and throws on the first one missing;
 * FragmentPartnerDukanDetailBinding calls bind on its included view, while inflate can build the
 * group on its own.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.shop.ui.ShopDetailsButtonView;

public final class PartnerDukanButtonGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The three fields share one type, so only the ids manage_inventory, update_information and
     * view_your_shop decide which view lands in each.
     */
    @NonNull
    public final ShopDetailsButtonView manageInventory;

    @NonNull
    public final ShopDetailsButtonView updateInformation;

    @NonNull
    public final ShopDetailsButtonView viewYourShop;

    /**
     * Stores the three views unchecked; arguments of the same type are easy to swap when calling
     * this by hand.
     */
    public PartnerDukanButtonGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShopDetailsButtonView manageInventory,
            @NonNull ShopDetailsButtonView updateInformation,
            @NonNull ShopDetailsButtonView viewYourShop) {
        this.rootView = rootView;
        this.manageInventory = manageInventory;
        this.updateInformation = updateInformation;
        this.viewYourShop = viewYourShop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PartnerDukanButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDukanButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.partner_dukan_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDukanButtonGroupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; e.g. a missing view_your_shop yields a message ending in
    // id/view_your_shop after the first two succeed.
    missingId: {
      id = R.id.manage_inventory;
      ShopDetailsButtonView manageInventory = rootView.findViewById(id);
      if (manageInventory == null) {
        break missingId;
      }
      id = R.id.update_information;
      ShopDetailsButtonView updateInformation = rootView.findViewById(id);
      if (updateInformation == null) {
        break missingId;
      }
      id = R.id.view_your_shop;
      ShopDetailsButtonView viewYourShop = rootView.findViewById(id);
      if (viewYourShop == null) {
        break missingId;
      }
      // When bound from an include, the included view itself is rootView and must be a
      // ConstraintLayout, else this cast throws ClassCastException.
      return new PartnerDukanButtonGroupBinding((ConstraintLayout) rootView, manageInventory, updateInformation, viewYourShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
