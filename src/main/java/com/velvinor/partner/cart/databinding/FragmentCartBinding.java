/*
 * Binds the cart screen layout: a ConstraintLayout root holding a toolbar, a CartRecyclerView, an
 * AddToCartView checkout button, a progress indicator and an overlay view. inflate creates the
 * tree from fragment_cart and passes it to bind. bind finds each child by id in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one absent.
 */
package com.velvinor.partner.cart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.partner.cart.ui.CartRecyclerView;
import com.velvinor.partner.cart_ui.AddToCartView;

public final class FragmentCartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AddToCartView checkoutButton;

    @NonNull
    public final View overlay;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final CartRecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentCartBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddToCartView checkoutButton, @NonNull View overlay,
            @NonNull CircularProgressIndicator progressBar, @NonNull CartRecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.overlay = overlay;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; addView below attaches when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still naming that
    // view. Lookups run checkout_button, overlay, progress_bar, recycler_view, toolbar; if both
    // progress_bar and toolbar were missing, only progress_bar is reported.
    missingId: {
      id = R.id.checkout_button;
      AddToCartView checkoutButton = rootView.findViewById(id);
      if (checkoutButton == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      CartRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentCartBinding((ConstraintLayout) rootView, checkoutButton, overlay, progressBar, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
