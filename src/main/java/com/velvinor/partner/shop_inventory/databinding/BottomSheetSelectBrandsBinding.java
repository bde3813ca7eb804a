/*
 * Gives typed access to the views of the brand selection bottom sheet: the brand list, the apply
 * and clear-all buttons, the close button and the title. inflate builds the layout and optionally
 * attaches it, then bind checks eight ids in turn and creates an instance only when all of them
 * are found. The button container, the divider and the title barrier must be present for bind to
 * succeed, but they are not exposed as fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetSelectBrandsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * Takes the root, then the views in the same alphabetical order that bind looks them up; only
   * the root and five of the views are kept in fields.
   */
  public BottomSheetSelectBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull RecyclerView brandsList,
      @NonNull ConstraintLayout buttonContainer, @NonNull MaterialButton clearAllButton,
      @NonNull AppCompatImageView closeButton, @NonNull View divider, @NonNull TextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.brandsList = brandsList;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static BottomSheetSelectBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, so the returned root is always the layout's own
   * root, which bind can cast. When attachToParent is true the view is added to parent afterwards,
   * and parent must not be null.
   */
  @NonNull
  public static BottomSheetSelectBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_select_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectBrandsBinding bind(@NonNull View rootView) {
    int id;
    // A failed check jumps to the end of this block with id set to the id that was not found; the
    // code there builds the error from that value.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.brands_list;
      RecyclerView brandsList = rootView.findViewById(id);
      if (brandsList == null) {
        break missingId;
      }
      id = R.id.button_container;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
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
      id = R.id.divider;
      // The divider is looked up as a plain View, so a view of any type carrying this id passes
      // the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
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
      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new BottomSheetSelectBrandsBinding((ConstraintLayout) rootView, applyButton, brandsList, buttonContainer, clearAllButton, closeButton, divider, title, titleBarrier);
    }
    // Only the first missing id is reported: with both divider and title absent, the message names
    // id/divider because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
