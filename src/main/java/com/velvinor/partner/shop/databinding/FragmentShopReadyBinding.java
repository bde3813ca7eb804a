/*
 * Binds the fragment_shop_ready layout, exposing the done button, the toolbar and the
 * ConstraintLayout root. bind looks up done_button, icon_check, layout_content, subtitle, title
 * and toolbar in that order. The first missing one ends the search with a NullPointerException
 * naming it. inflate creates the layout unattached, adds it to the parent on request, and passes
 * the root to bind.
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

public final class FragmentShopReadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * iconCheck, layoutContent, subtitle and title must exist for bind to succeed but are not
   * stored.
   */
  public FragmentShopReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull AppCompatImageView iconCheck,
      @NonNull NestedScrollView layoutContent, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so bind sees its root; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_shop_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopReadyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, so the constructor below runs only when all six
    // views were found.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = rootView.findViewById(id);
      if (doneButton == null) {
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
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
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
      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentShopReadyBinding((ConstraintLayout) rootView, doneButton, iconCheck, layoutContent, subtitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
