package com.velvinor.partner.order_feedback.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the cancel-feedback screen. content is the RecyclerView. orderInfoView is a nested
 * binding, so the order's views are reached through it.
 */
public final class FragmentCancelFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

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
}
