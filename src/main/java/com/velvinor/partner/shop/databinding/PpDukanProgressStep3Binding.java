/*
 * Inflates or wraps the pp_dukan_progress_step3 layout, and requires its image_view child to exist
 * before a binding is returned. The binding itself exposes only the ConstraintLayout root. Both
 * inflate overloads end in bind, which does that check.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PpDukanProgressStep3Binding
        implements ViewBinding {
    public final ConstraintLayout rootView;

    public PpDukanProgressStep3Binding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static PpDukanProgressStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpDukanProgressStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand below makes both paths go
    // through bind the same way. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.pp_dukan_progress_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpDukanProgressStep3Binding bind(@NonNull View rootView) {
    int id;
    // This labelled block lets a failed lookup break out while id still holds the missing view's
    // resource id, so the code after the block can name that view in the exception.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PpDukanProgressStep3Binding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
