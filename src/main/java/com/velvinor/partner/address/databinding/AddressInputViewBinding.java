package com.velvinor.partner.address.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the address form views, so callers skip findViewById. All fields are
 * final and tied to one inflated layout.
 */
public final class AddressInputViewBinding implements ViewBinding {
  public final View rootView;

  public final TextInputEditText addressLane;

  public final TextInputLayout addressLaneLayout;

  public final TextView assistTooltip;

  public final MaterialAutoCompleteTextView district;

  public final TextInputLayout districtLayout;

  /**
   * District and sub-district lookups each have their own progress indicator; only districts also
   * have a retry icon.
   */
  public final CircularProgressIndicator districtsProgress;

  public final TextView head;

  public final TextInputEditText landmarks;

  public final TextInputLayout landmarksLayout;

  public final TextInputEditText pinCode;

  public final TextInputLayout pinCodeLayout;

  public final TextInputEditText place;

  public final TextInputLayout placeLayout;

  public final AppCompatImageView retryDistrictsIcon;

  public final MaterialAutoCompleteTextView state;

  public final TextInputLayout stateLayout;

  public final MaterialAutoCompleteTextView subDistrict;

  public final TextInputLayout subDistrictLayout;

  public final CircularProgressIndicator subDistrictsProgress;

  /**
   * The constructor makes no null checks, so every stored view must be passed non-null by the
   * caller. Each text field arrives with its TextInputLayout, for example pinCode with
   * pinCodeLayout.
   */
  public AddressInputViewBinding(View rootView, TextInputEditText addressLane,
      TextInputLayout addressLaneLayout, TextInputLayout countryLayout,
      TextInputEditText editText, TextView assistTooltip, Space guideline2,
      MaterialAutoCompleteTextView district, TextInputLayout districtLayout,
      CircularProgressIndicator districtsProgress, TextView head, TextInputEditText landmarks,
      TextInputLayout landmarksLayout, TextInputEditText pinCode, TextInputLayout pinCodeLayout,
      TextInputEditText place, TextInputLayout placeLayout, AppCompatImageView retryDistrictsIcon,
      MaterialAutoCompleteTextView state, TextInputLayout stateLayout,
      MaterialAutoCompleteTextView subDistrict, TextInputLayout subDistrictLayout,
      CircularProgressIndicator subDistrictsProgress) {
    // rootView is kept as a plain View, so getRoot() exposes no layout type.
    this.rootView = rootView;
    this.addressLane = addressLane;
    this.addressLaneLayout = addressLaneLayout;
    this.assistTooltip = assistTooltip;
    this.district = district;
    this.districtLayout = districtLayout;
    this.districtsProgress = districtsProgress;
    this.head = head;
    this.landmarks = landmarks;
    this.landmarksLayout = landmarksLayout;
    this.pinCode = pinCode;
    this.pinCodeLayout = pinCodeLayout;
    this.place = place;
    this.placeLayout = placeLayout;
    this.retryDistrictsIcon = retryDistrictsIcon;
    this.state = state;
    this.stateLayout = stateLayout;
    this.subDistrict = subDistrict;
    this.subDistrictLayout = subDistrictLayout;
    this.subDistrictsProgress = subDistrictsProgress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
