/*
 * Binds fragment_search_address, a FrameLayout-rooted screen with a TextInputEditText inside a
 * TextInputLayout, a MaterialCardView, a RecyclerView, two image icons, an image button, a
 * background view, a LinearLayout, a progress FrameLayout and a MaterialButton under
 * use_location_instead. bind checks eleven ids in fixed order, throwing with the name of the first
 * one missing, and inflate delegates to bind.
 */
package com.velvinor.partner.shop.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchAddressBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so a tree rooted in another type fails the cast in bind.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View backgroundView;

    /**
     * crossIcon is the AppCompatImageView under cross_icon; this binding sets no listeners on it
     * or on any other view.
     */
    @NonNull
    public final AppCompatImageView crossIcon;

    @NonNull
    public final FrameLayout progressBar;

    @NonNull
    public final RecyclerView rvAddressItems;

    /**
     * searchBox is the TextInputEditText under search_box and searchViewLayout the TextInputLayout
     * under search_view_layout; they are looked up independently, so bind does not check that one
     * contains the other.
     */
    @NonNull
    public final TextInputEditText searchBox;

    @NonNull
    public final TextInputLayout searchViewLayout;

    @NonNull
    public final MaterialButton useLocationInstead;

    /**
     * Parameter order mirrors bind: backIcon and backButton are different views of different
     * types, one first and one second-last in the list.
     */
    public FragmentSearchAddressBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView backIcon, @NonNull View backgroundView,
            @NonNull AppCompatImageView crossIcon, @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout progressBar, @NonNull RecyclerView rvAddressItems,
            @NonNull TextInputEditText searchBox, @NonNull MaterialCardView searchCard,
            @NonNull TextInputLayout searchViewLayout, @NonNull AppCompatImageButton backButton,
            @NonNull MaterialButton useLocationInstead) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.crossIcon = crossIcon;
        this.progressBar = progressBar;
        this.rvAddressItems = rvAddressItems;
        this.searchBox = searchBox;
        this.searchViewLayout = searchViewLayout;
        this.useLocationInstead = useLocationInstead;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value the FrameLayout root bind casts.
    View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup target so a break leaves it on the missing one.
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.cross_icon;
      AppCompatImageView crossIcon = rootView.findViewById(id);
      if (crossIcon == null) {
        break missingId;
      }
      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rv_address_items;
      RecyclerView rvAddressItems = rootView.findViewById(id);
      if (rvAddressItems == null) {
        break missingId;
      }
      id = R.id.search_box;
      TextInputEditText searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }
      id = R.id.search_card;
      MaterialCardView searchCard = rootView.findViewById(id);
      if (searchCard == null) {
        break missingId;
      }
      id = R.id.search_view_layout;
      TextInputLayout searchViewLayout = rootView.findViewById(id);
      if (searchViewLayout == null) {
        break missingId;
      }
      // back_button is checked after back_icon and the search views; the view under it must be an
      // AppCompatImageButton at run time.
      id = R.id.back_button;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.use_location_instead;
      MaterialButton useLocationInstead = rootView.findViewById(id);
      if (useLocationInstead == null) {
        break missingId;
      }
      // The FrameLayout cast happens only after every lookup succeeds.
      return new FragmentSearchAddressBinding((FrameLayout) rootView, backIcon, backgroundView, crossIcon, linearLayout, progressBar, rvAddressItems, searchBox, searchCard, searchViewLayout, backButton, useLocationInstead);
    }
    // Example: a missing rv_address_items gives a message ending in id/rv_address_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
