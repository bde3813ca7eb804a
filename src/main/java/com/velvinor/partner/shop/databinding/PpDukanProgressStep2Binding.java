/*
 * Binds pp_dukan_progress_step2, a ConstraintLayout that must contain an ImageView under
 * step_icon, and exposes its root; FragmentConfirmationPageBinding calls bind on its included2
 * view.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PpDukanProgressStep2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the root and the step icon that bind found.
     */
    public PpDukanProgressStep2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView stepIcon) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static PpDukanProgressStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpDukanProgressStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.pp_dukan_progress_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpDukanProgressStep2Binding bind(@NonNull View rootView) {
    int id;
    // Single lookup: a missing step_icon leaves id on it and the message ends in id/step_icon.
    missingId: {
      id = R.id.step_icon;
      ImageView stepIcon = rootView.findViewById(id);
      if (stepIcon == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new PpDukanProgressStep2Binding((ConstraintLayout) rootView, stepIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
