/*
 * Gives typed view access for the fragment_language_about layout. inflate builds the view tree,
 * and bind looks up the list and the toolbar by id, failing at once if either is absent.
 */
package com.velvinor.partner.language_about.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentLanguageAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentLanguageAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params and attaching is done
    // separately. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_language_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first view
    // that was not found.
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentLanguageAboutBinding((ConstraintLayout) rootView, itemList, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
