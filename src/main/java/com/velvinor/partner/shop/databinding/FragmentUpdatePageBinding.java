/*
 * Binds fragment_update_page: bind requires got_it_button, framelayout, header_text and
 * spanned_text under a ConstraintLayout root and returns a binding holding the root and the
 * button; inflate builds the tree and delegates to bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentUpdatePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view under got_it_button must be a MaterialButton at run time, or its assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final MaterialButton gotItButton;

    /**
     * Order follows bind: the button first, then the frame and the two texts.
     */
    public FragmentUpdatePageBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton gotItButton, @NonNull FrameLayout framelayout,
            @NonNull TextView headerText, @NonNull TextView spannedText) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentUpdatePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_update_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the thrown message names the first missing view, e.g. ending
    // in id/header_text when only that one is absent.
    missingId: {
      id = R.id.got_it_button;
      MaterialButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }
      id = R.id.framelayout;
      FrameLayout framelayout = rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.spanned_text;
      TextView spannedText = rootView.findViewById(id);
      if (spannedText == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentUpdatePageBinding((ConstraintLayout) rootView, gotItButton, framelayout, headerText, spannedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
