/*
 * Binds the fragment_order_details layout to typed views. The layout includes a nested order
 * status layout, which is wrapped in its own OrderStatusViewBinding. inflate creates the tree and
 * calls bind, which checks sixteen ids in a fixed order. bind delegates the nested block to
 * OrderStatusViewBinding.bind partway through. The constructor receives every found view, but only
 * ten of them become fields alongside the root. The other views, such as errorStub, progressBar
 * and scrollHolder, are only required to exist.
 */
package com.velvinor.partner.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvinor.lib_ui.view.RoundedCornerImageView;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.order_feedback.OrderCancelBottomSheet;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton cancelButton;

  public final OrderCancelBottomSheet cancelOrder;

  public final TextView company;

  public final RoundedCornerImageView image;

  public final TextView name;

  public final TextView orderDate;

  public final TextView orderIdHead;

  /**
   * This field holds a binding, not a view: its getRoot is the child found under id orderStatus,
   * and its fields reach the four status items inside it.
   */
  public final OrderStatusViewBinding orderStatus;

  public final TextView sku;

  public final MaterialToolbar toolbar;

  /**
   * Parameter order mirrors the lookup order in bind, with the nested orderStatus already
   * converted to its binding.
   */
  public FragmentOrderDetailsBinding(ConstraintLayout rootView,
      MaterialButton cancelButton, OrderCancelBottomSheet cancelOrder,
      TextView company, ErrorLayoutViewStub errorStub,
      Barrier headBarrier, RoundedCornerImageView image,
      View imageShadow, TextView name, NestedScrollView scrollHolder,
      TextView orderDate, TextView orderIdHead,
      OrderStatusViewBinding orderStatus, CircularProgressIndicator progressBar,
      TextView sku, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelOrder = cancelOrder;
    this.company = company;
    this.image = image;
    this.name = name;
    this.orderDate = orderDate;
    this.orderIdHead = orderIdHead;
    this.orderStatus = orderStatus;
    this.sku = sku;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of the block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.cancelOrder;
      OrderCancelBottomSheet cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }
      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }
      id = R.id.errorStub;
      ErrorLayoutViewStub errorStub = rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }
      id = R.id.headBarrier;
      Barrier headBarrier = rootView.findViewById(id);
      if (headBarrier == null) {
        break missingId;
      }
      id = R.id.image;
      RoundedCornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.imageShadow;
      View imageShadow = rootView.findViewById(id);
      if (imageShadow == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }
      id = R.id.scrollHolder;
      NestedScrollView scrollHolder = rootView.findViewById(id);
      if (scrollHolder == null) {
        break missingId;
      }
      id = R.id.orderDate;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }
      id = R.id.orderIdHead;
      TextView orderIdHead = rootView.findViewById(id);
      if (orderIdHead == null) {
        break missingId;
      }
      // orderStatus is fetched as a plain View because its children are resolved by the nested
      // binding's own bind call.
      id = R.id.orderStatus;
      View orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }
      // The nested bind runs before progressBar is checked, so a missing child inside the status
      // block throws from OrderStatusViewBinding. That message names the nested id, for example
      // titleText, and the outer message is never reached.
      OrderStatusViewBinding binding_orderStatus = OrderStatusViewBinding.bind(orderStatus);
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.sku;
      TextView sku = rootView.findViewById(id);
      if (sku == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all sixteen lookups succeed; the root cast assumes a ConstraintLayout.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, cancelButton, cancelOrder, company, errorStub, headBarrier, image, imageShadow, name, scrollHolder, orderDate, orderIdHead, binding_orderStatus, progressBar, sku, toolbar);
    }
    // getResourceName turns the stored int id into its package:type/name string for the message,
    // and throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
