/*
 * Binds the pelravex_information_item layout, whose ConstraintLayout root must hold a
 * MaterialCardView with id materialCardView. inflate hands the new tree to bind, which checks for
 * that card before wrapping the root returned by getRoot.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PelravexInformationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PelravexInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelravexInformationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is then added to it.
    View root = inflater.inflate(R.layout.pelravex_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelravexInformationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView cardView = rootView.findViewById(id);
      // A missing card breaks out of the block so the exception below names its id.
      if (cardView == null) {
        break missingId;
      }
      // The cast demands a ConstraintLayout root.
      return new PelravexInformationItemBinding((ConstraintLayout) rootView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
