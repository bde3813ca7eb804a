/*
 * Binds popular_chemical_item, a ConstraintLayout row with a chevron, a name and a product count.
 * bind requires chevron, name and product_count in that order and throws a NullPointerException
 * naming the first one missing. The binding keeps the root and the name text.
 * HomePopularChemicalsItemBinding calls bind on each of its three included rows, so those rows
 * must contain all three views.
 */
package com.velvinor.partner.home.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;

public final class PopularChemicalItemBinding implements ViewBinding {
  /**
   * Row root, cast from the view bind receives. A non-ConstraintLayout root throws a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text view under name, through which callers set the chemical's name.
   */
  @NonNull
  public final TextView name;

  /**
   * Keeps the root and name. The chevron and productCount arguments are required by bind but not
   * stored.
   */
  public PopularChemicalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull TextView name, @NonNull TextView productCount) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularChemicalItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block, so later IDs in the row are not searched.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = (AppCompatImageView) rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = (TextView) rootView.findViewById(id);
      if (productCount == null) {
        break missingId;
      }

      return new PopularChemicalItemBinding((ConstraintLayout) rootView, chevron, name,
          productCount);
    }
    // Example: if product_count is absent, id equals R.id.product_count and the message ends with
    // its resource name. Inside an included row, this exception passes up through the enclosing
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopularChemicalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularChemicalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the row root itself, then added to parent only
    // when asked.
    View root = inflater.inflate(R.layout.popular_chemical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
