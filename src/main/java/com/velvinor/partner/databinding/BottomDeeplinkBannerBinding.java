/*
 * Gives typed access to the deep-link banner: a name label and a button for opening the link. The
 * layout can be inflated here or bound from an existing view, which is how the main screen binding
 * wraps its included banner. bind checks both views and throws, naming the first missing id,
 * before any binding is built.
 */
package com.velvinor.partner.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BottomDeeplinkBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final MaterialButton openDeeplink;

  public BottomDeeplinkBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelName, @NonNull MaterialButton openDeeplink) {
    this.rootView = rootView;
    this.labelName = labelName;
    this.openDeeplink = openDeeplink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDeeplinkBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDeeplinkBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, then attached only on request; a null parent with
    // attachToParent set to true would fail at addView.
    View root = inflater.inflate(R.layout.bottom_deeplink_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called directly by the main screen binding on the included banner view, so the checks here
   * also run whenever that binding is built.
   */
  @NonNull
  public static BottomDeeplinkBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }
      id = R.id.open_deeplink;
      MaterialButton openDeeplink = rootView.findViewById(id);
      if (openDeeplink == null) {
        break missingId;
      }
      // The view passed in must be a ConstraintLayout, because it is cast and stored as the banner
      // root.
      return new BottomDeeplinkBannerBinding((ConstraintLayout) rootView, labelName, openDeeplink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
