/*
 * Binds the pelravex_loading_view layout into a container the caller supplies instead of giving it
 * a root of its own: inflate adds the content to parent and bind treats parent as the root. bind
 * then requires four ShimmerView placeholders and one text label, checked in order, and throws
 * naming the first one missing.
 */
package com.velvinor.partner.pelravex.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.lib_ui.view.ShimmerView;

public final class PelravexLoadingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PelravexLoadingViewBinding(@NonNull View rootView, @NonNull ShimmerView loading1,
      @NonNull AppCompatTextView loading2Label, @NonNull ShimmerView loading2,
      @NonNull ShimmerView loading3, @NonNull ShimmerView loading4) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelravexLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // NonNull isn't enforced at runtime, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so getRoot later returns the caller's
    // container.
    inflater.inflate(R.layout.pelravex_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PelravexLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search the whole of parent, not just the inflated content, so other children of
    // parent count too.
    missingId: {
      id = R.id.loading1;
      ShimmerView loading1 = rootView.findViewById(id);
      if (loading1 == null) {
        break missingId;
      }
      id = R.id.loading2Label;
      AppCompatTextView loading2Label = rootView.findViewById(id);
      if (loading2Label == null) {
        break missingId;
      }
      id = R.id.loading2;
      ShimmerView loading2 = rootView.findViewById(id);
      if (loading2 == null) {
        break missingId;
      }
      id = R.id.loading3;
      ShimmerView loading3 = rootView.findViewById(id);
      if (loading3 == null) {
        break missingId;
      }
      id = R.id.loading4;
      ShimmerView loading4 = rootView.findViewById(id);
      if (loading4 == null) {
        break missingId;
      }
      return new PelravexLoadingViewBinding(rootView, loading1, loading2Label, loading2, loading3, loading4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
