/*
 * Binds the fragment_notifications_content layout, which must have a ConstraintLayout root
 * containing a swipe-to-refresh container, a notification list, an error stub and two bottom
 * sheets (order request and decline request). inflate creates the layout unattached, optionally
 * adds it to a parent, and passes the result to bind. bind checks five ids in order and reports
 * the first missing one by resource name. All five views found are kept as fields, so callers can
 * reach both bottom sheets and the list from a single binding.
 */
package com.velvinor.partner.notifications.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ocd.salesbee.R;
import com.velvinor.partner.error.ErrorLayoutViewStub;
import com.velvinor.partner.notifications.ProductDeclineBottomSheet;
import com.velvinor.partner.notifications.ProductRequestBottomSheet;
import com.velvinor.partner.notifications.ui.NotificationsRecyclerView;

public final class FragmentNotificationsContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These custom bottom-sheet types come from the layout itself. The cast in bind fails if the
   * view with this id is of another class.
   */
  @NonNull
  public final ProductDeclineBottomSheet declineRequest;

  @NonNull
  public final ErrorLayoutViewStub errorStub;

  @NonNull
  public final NotificationsRecyclerView notificationList;

  @NonNull
  public final ProductRequestBottomSheet orderRequest;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Unlike the bottom-sheet bindings, every view passed in is stored. Nothing is looked up only to
   * be discarded.
   */
  public FragmentNotificationsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductDeclineBottomSheet declineRequest, @NonNull ErrorLayoutViewStub errorStub,
      @NonNull NotificationsRecyclerView notificationList,
      @NonNull ProductRequestBottomSheet orderRequest,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.declineRequest = declineRequest;
    this.errorStub = errorStub;
    this.notificationList = notificationList;
    this.orderRequest = orderRequest;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsContentBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.decline_request;
      // The explicit cast turns a wrong view class into a ClassCastException here. Only a
      // completely absent id reaches the missing-view path.
      ProductDeclineBottomSheet declineRequest = (ProductDeclineBottomSheet) rootView.findViewById(id);
      if (declineRequest == null) {
        break missingId;
      }

      id = R.id.error_stub;
      ErrorLayoutViewStub errorStub = (ErrorLayoutViewStub) rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.notificationList;
      NotificationsRecyclerView notificationList = (NotificationsRecyclerView) rootView.findViewById(id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.order_request;
      ProductRequestBottomSheet orderRequest = (ProductRequestBottomSheet) rootView.findViewById(id);
      if (orderRequest == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be noticed.
      return new FragmentNotificationsContentBinding((ConstraintLayout) rootView, declineRequest,
          errorStub, notificationList, orderRequest, swipeToRefresh);
    }
    // Converts the id of the failed lookup into its package:type/entry name, for example
    // package:id/error_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentNotificationsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own. parent only provides layout params, and attaching is
    // controlled by the flag below.
    View root = inflater.inflate(R.layout.fragment_notifications_content, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
