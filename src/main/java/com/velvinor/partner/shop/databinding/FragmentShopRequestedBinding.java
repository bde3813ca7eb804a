/*
 * Binds the fragment_shop_requested layout, exposing the continue button, the toolbar and the
 * ConstraintLayout root. bind looks up continue_button, icon_check, layout_content, sub_title,
 * title and toolbar in that order. The first missing one ends the search with a
 * NullPointerException naming it. inflate creates the layout without attaching it, adds it to the
 * parent on request, and hands the root to bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentShopRequestedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * iconCheck, layoutContent, subTitle and title are checked by bind but not kept, so only
   * continueButton and toolbar are reachable.
   */
  public FragmentShopRequestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull AppCompatImageView iconCheck,
      @NonNull NestedScrollView layoutContent, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopRequestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView gives bind the layout root; true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_requested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopRequestedBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the constructor to the exception, and id keeps the
    // failing ID for its message.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.icon_check;
      AppCompatImageView iconCheck = rootView.findViewById(id);
      if (iconCheck == null) {
        break missingId;
      }
      id = R.id.layout_content;
      NestedScrollView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentShopRequestedBinding((ConstraintLayout) rootView, continueButton, iconCheck, layoutContent, subTitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
