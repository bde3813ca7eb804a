/*
 * Binds the fragment_shop_boarding layout to typed fields for the progress indicator, start button
 * and toolbar. bind looks up image, progress, start_button, sub_title, title and toolbar in that
 * order. It stops at the first missing one and throws NullPointerException naming it. inflate
 * creates the layout without attaching it, adds it to the parent on request, then calls bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentShopBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * image, subTitle and title are required by bind but discarded here, so only the root, progress,
   * startButton and toolbar are exposed.
   */
  public FragmentShopBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View image, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialButton startButton, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.startButton = startButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root itself; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_shop_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The image is looked up as a plain View, so any view class carrying this ID satisfies the
      // check.
      View image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.start_button;
      MaterialButton startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout here, so a layout with a different root type throws
      // ClassCastException.
      return new FragmentShopBoardingBinding((ConstraintLayout) rootView, image, progress, startButton, subTitle, title, toolbar);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
