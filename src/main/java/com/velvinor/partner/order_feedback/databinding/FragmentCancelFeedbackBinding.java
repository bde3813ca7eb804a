/*
 * View binding for the cancel-feedback fragment screen: a ConstraintLayout root with a
 * RecyclerView, an included order-info view, a NestedScrollView and a toolbar. Inflation builds
 * the layout detached and attaches it only on request. bind looks up each id in order and wraps
 * the included view in an OrderCancelledItemBinding as soon as it is found. The first missing id,
 * whether in this layout or inside the included one, is reported by name in the thrown exception.
 */
package com.velvinor.partner.order_feedback.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.ocd.salesbee.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentCancelFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  /**
   * Nested binding for the included order view, giving access to its cancel label, image and order
   * id.
   */
  @NonNull
  public final OrderCancelledItemBinding orderInfoView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCancelFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull OrderCancelledItemBinding orderInfoView,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.orderInfoView = orderInfoView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cancel_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.orderInfoView;
      View orderInfoView = rootView.findViewById(id);
      if (orderInfoView == null) {
        break missingId;
      }
      // Bound immediately, before scrollView and toolbar are checked, so a gap inside the included
      // view is reported ahead of any later missing id here.
      OrderCancelledItemBinding binding_orderInfoView = OrderCancelledItemBinding.bind(orderInfoView);
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new FragmentCancelFeedbackBinding((ConstraintLayout) rootView, content, binding_orderInfoView, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
