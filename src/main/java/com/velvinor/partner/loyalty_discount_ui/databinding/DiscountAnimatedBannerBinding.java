/*
 * Binds the discount_animated_banner layout, whose root is an AnimatedDiscountBannerView holding
 * an icon and a TextSwitcher. Both inflate overloads inflate the layout without attaching it and
 * hand the root to bind. bind requires both children to be found before it builds the binding.
 */
package com.velvinor.partner.loyalty_discount_ui.databinding;

import com.ocd.salesbee.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.velvinor.partner.loyalty_discount_ui.AnimatedDiscountBannerView;

public final class DiscountAnimatedBannerBinding implements ViewBinding {
  @NonNull
  public final AnimatedDiscountBannerView rootView;

  @NonNull
  public final TextSwitcher textSwitcher;

  public DiscountAnimatedBannerBinding(@NonNull AnimatedDiscountBannerView rootView,
      @NonNull AppCompatImageView icon, @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountAnimatedBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves id naming the first missing
    // child. A missing icon stops the search before text_switcher is looked up.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = rootView.findViewById(id);
      if (textSwitcher == null) {
        break missingId;
      }

      // The root is cast to AnimatedDiscountBannerView, so any other root type throws
      // ClassCastException.
      return new DiscountAnimatedBannerBinding((AnimatedDiscountBannerView) rootView, icon,
          textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiscountAnimatedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountAnimatedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the code below, so the root is bound while still detached. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_animated_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
