/*
 * Binds the product variants bottom sheet, which holds the variant list, the product name, the
 * save and clear-all buttons, a progress indicator, and stubs for the already-in-inventory and
 * error states. inflate creates the layout without letting the inflater attach it, adds it to the
 * parent on request and then calls bind. bind checks twelve ids in alphabetical order and stops at
 * the first missing one with a NullPointerException that names it. The two barriers and the
 * product background must be present for binding to succeed but have no fields.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class BottomSheetSelectProductVariantsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * As a ViewStub, this is only a placeholder until it is inflated; inflating removes the stub
   * from the hierarchy, and calling inflate on it again after that throws.
   */
  @NonNull
  public final ViewStub alreadyInInventoryStub;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final TextView productName;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView variantsList;

  /**
   * Parameters follow the alphabetical lookup order used in bind, with the root first; the two
   * barriers and the product background are accepted but not stored.
   */
  public BottomSheetSelectProductVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub alreadyInInventoryStub, @NonNull Barrier bottomBarrier,
      @NonNull MaterialButton clearAllButton, @NonNull AppCompatImageView closeButton,
      @NonNull ErrorLayoutViewStub errorStub, @NonNull View productBackground,
      @NonNull TextView productName, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton saveButton, @NonNull TextView title,
      @NonNull Barrier titleBarrier, @NonNull RecyclerView variantsList) {
    this.rootView = rootView;
    this.alreadyInInventoryStub = alreadyInInventoryStub;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.errorStub = errorStub;
    this.productName = productName;
    this.progress = progress;
    this.saveButton = saveButton;
    this.title = title;
    this.variantsList = variantsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static BottomSheetSelectProductVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only to obtain its layout params; the false flag keeps
   * the inflated root as the return value. Attaching happens afterwards, and it needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static BottomSheetSelectProductVariantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_select_product_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectProductVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and leaves id set to the lookup that
    // failed, which the error path after the block reads.
    missingId: {
      id = R.id.already_in_inventory_stub;
      ViewStub alreadyInInventoryStub = rootView.findViewById(id);
      if (alreadyInInventoryStub == null) {
        break missingId;
      }
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }
      id = R.id.clear_all_button;
      MaterialButton clearAllButton = rootView.findViewById(id);
      if (clearAllButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.product_background;
      // The product background is found as a plain View, so its concrete type does not matter to
      // bind; only its presence is checked.
      View productBackground = rootView.findViewById(id);
      if (productBackground == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.save_button;
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.title_barrier;
      Barrier titleBarrier = rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }
      id = R.id.variants_list;
      RecyclerView variantsList = rootView.findViewById(id);
      if (variantsList == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed; each of the twelve lookups
      // has already returned a non-null view by this point.
      return new BottomSheetSelectProductVariantsBinding((ConstraintLayout) rootView, alreadyInInventoryStub, bottomBarrier, clearAllButton, closeButton, errorStub, productBackground, productName, progress, saveButton, title, titleBarrier, variantsList);
    }
    // Because the lookups run in order, a layout missing only variants_list passes the other
    // eleven checks first and then fails with a message naming id/variants_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
