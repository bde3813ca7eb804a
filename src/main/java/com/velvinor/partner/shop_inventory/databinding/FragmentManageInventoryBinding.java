/*
 * Binds the manage-inventory screen: its title, toolbar, content list, the add-product and
 * edit-inventory buttons inside a button area, a progress indicator and an error stub. inflate
 * creates the layout, optionally attaches it and calls bind. bind checks eight ids in alphabetical
 * order and throws a NullPointerException naming the first one missing; each view it finds is kept
 * in a field.
 */
package com.velvinor.partner.shop_inventory.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.error.ErrorLayoutViewStub;

public final class FragmentManageInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final MaterialButton addProductButton;

  /**
   * The button area is a ConstraintLayout of its own nested inside the root, so it can be shown or
   * hidden as one unit, apart from the buttons it holds.
   */
  @NonNull
  public final ConstraintLayout buttonContent;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final MaterialButton editInventoryButton;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The root comes first, then the views in bind's lookup order; all of them are stored.
   */
  public FragmentManageInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull MaterialButton addProductButton,
      @NonNull ConstraintLayout buttonContent, @NonNull RecyclerView content,
      @NonNull MaterialButton editInventoryButton, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.addProductButton = addProductButton;
    this.buttonContent = buttonContent;
    this.content = content;
    this.editInventoryButton = editInventoryButton;
    this.errorStub = errorStub;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentManageInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is not asked to attach, it returns the screen root and not the parent;
   * the explicit addView attaches it and needs parent to be non-null.
   */
  @NonNull
  public static FragmentManageInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this label, skipping the constructor, with id
    // pointing at the missing view.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }
      id = R.id.add_product_button;
      MaterialButton addProductButton = rootView.findViewById(id);
      if (addProductButton == null) {
        break missingId;
      }
      id = R.id.button_content;
      ConstraintLayout buttonContent = rootView.findViewById(id);
      if (buttonContent == null) {
        break missingId;
      }
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.edit_inventory_button;
      MaterialButton editInventoryButton = rootView.findViewById(id);
      if (editInventoryButton == null) {
        break missingId;
      }
      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed; the screen's root must be a ConstraintLayout.
      return new FragmentManageInventoryBinding((ConstraintLayout) rootView, activityTitle, addProductButton, buttonContent, content, editInventoryButton, errorStub, progress, toolbar);
    }
    // The exception names the full resource, for example id/edit_inventory_button when that button
    // is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
