/*
 * View binding for the cancel-order bottom sheet, whose layout is merged straight into a
 * caller-supplied parent. inflate adds the layout's views to that parent and then binds the parent
 * itself as the root. bind looks up each required view by id in a fixed order and stops at the
 * first one absent, throwing an exception that names it. When all are found it keeps the root and
 * nine child views as fields; the header, divider, label, product-info layout and scroll view are
 * checked only for presence.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.velvinor.lib_ui.view.RoundedCornerImageView;

public final class BottomSheetCancelOrderBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent the layout was merged into, not a view from the
   * layout itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout bottomsheet;

  @NonNull
  public final MaterialButton cancelItem;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final TextView company;

  @NonNull
  public final RoundedCornerImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  /**
   * Takes every looked-up view, but only some are stored; the rest matter only in that bind has
   * confirmed they exist.
   */
  public BottomSheetCancelOrderBinding(@NonNull View rootView, @NonNull MaterialButton backButton,
      @NonNull ConstraintLayout bottomsheet, @NonNull MaterialButton cancelItem,
      @NonNull TextView cancelItemHeader, @NonNull AppCompatImageButton close,
      @NonNull TextView company, @NonNull View divider, @NonNull RoundedCornerImageView image,
      @NonNull TextView itemInfoLabel, @NonNull TextView name, @NonNull TextView price,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView quantity,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomsheet = bottomsheet;
    this.cancelItem = cancelItem;
    this.close = close;
    this.company = company;
    this.image = image;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, so a null parent is rejected with its name
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children and are
    // then found by searching parent.
    inflater.inflate(R.layout.bottom_sheet_cancel_order, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetCancelOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this block leaves id holding the
    // view that was missing.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.bottomsheet;
      ConstraintLayout bottomsheet = rootView.findViewById(id);
      if (bottomsheet == null) {
        break missingId;
      }
      id = R.id.cancelItem;
      MaterialButton cancelItem = rootView.findViewById(id);
      if (cancelItem == null) {
        break missingId;
      }
      id = R.id.cancelItemHeader;
      TextView cancelItemHeader = rootView.findViewById(id);
      if (cancelItemHeader == null) {
        break missingId;
      }
      id = R.id.close;
      AppCompatImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.itemInfoLabel;
      TextView itemInfoLabel = rootView.findViewById(id);
      if (itemInfoLabel == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }
      id = R.id.productInfoLayout;
      ConstraintLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }
      id = R.id.quantity;
      TextView quantity = rootView.findViewById(id);
      if (quantity == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeed.
      return new BottomSheetCancelOrderBinding(rootView, backButton, bottomsheet, cancelItem, cancelItemHeader, close, company, divider, image, itemInfoLabel, name, price, productInfoLayout, quantity, scrollView);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking
    // scrollView yields a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
