/*
 * Binds location_permission_alert: bind looks up two MaterialButton ids and two AppCompatTextView
 * ids under a ConstraintLayout root, and the constructor stores the buttons under shorter field
 * names. inflate creates the tree and passes it to bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LocationPermissionAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under bt_enter_loc_in_shop_page_manually; the field name differs from
     * the id.
     */
    @NonNull
    public final MaterialButton btEnterManually;

    /**
     * Holds the view found under bt_grant_permission_in_shop_page.
     */
    @NonNull
    public final MaterialButton btGrantPermission;

    /**
     * Maps each long parameter name to its shorter field; both are MaterialButton, so swapping the
     * arguments would compile and silently exchange the buttons.
     */
    public LocationPermissionAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btEnterLocInShopPageManually,
            @NonNull MaterialButton btGrantPermissionInShopPage, @NonNull AppCompatTextView tvError1,
            @NonNull AppCompatTextView tvError2) {
        this.rootView = rootView;
        this.btEnterManually = btEnterLocInShopPageManually;
        this.btGrantPermission = btGrantPermissionInShopPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static LocationPermissionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the inflated ConstraintLayout root.
    View root = inflater.inflate(R.layout.location_permission_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing id for the message, e.g.
    // one ending in id/tv_error2.
    missingId: {
      id = R.id.bt_enter_loc_in_shop_page_manually;
      MaterialButton btEnterLocInShopPageManually = rootView.findViewById(id);
      if (btEnterLocInShopPageManually == null) {
        break missingId;
      }
      id = R.id.bt_grant_permission_in_shop_page;
      MaterialButton btGrantPermissionInShopPage = rootView.findViewById(id);
      if (btGrantPermissionInShopPage == null) {
        break missingId;
      }
      id = R.id.tv_error1;
      AppCompatTextView tvError1 = rootView.findViewById(id);
      if (tvError1 == null) {
        break missingId;
      }
      id = R.id.tv_error2;
      AppCompatTextView tvError2 = rootView.findViewById(id);
      if (tvError2 == null) {
        break missingId;
      }
      // The root cast needs a ConstraintLayout; other roots throw ClassCastException.
      return new LocationPermissionAlertBinding((ConstraintLayout) rootView, btEnterLocInShopPageManually, btGrantPermissionInShopPage, tvError1, tvError2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
