/*
 * Wraps the empty search result layout, rooted in a ConstraintLayout. bind requires two TextViews,
 * with ids text and title, to be present before it builds the binding. Every inflated view goes
 * through bind, so the same check applies to it.
 */
package com.velvinor.partner.catalogue.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CatalogueSearchEmptyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CatalogueSearchEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView first, @NonNull TextView second) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueSearchEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalogue_search_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueSearchEmptyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.text;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }
      id = R.id.title;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }
      return new CatalogueSearchEmptyItemBinding((ConstraintLayout) rootView, first, second);
    }
    // For example, if text resolves but title does not, id still holds R.id.title and the message
    // ends with a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
