/*
 * Holds typed references to the address entry form's views from address_input_view. These are the
 * lane, landmarks, PIN code and place fields with their layouts, the state, district and
 * sub-district dropdowns, two progress indicators, a retry icon, a heading and a tooltip. inflate
 * adds the layout's views straight into a required parent and binds from that parent. bind looks
 * up 22 ids in a fixed order and throws naming the first one absent, including ids that get no
 * field here.
 */
package com.velvinor.partner.address.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import com.ocd.salesbee.R;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressInputViewBinding implements ViewBinding {
  /**
   * For inflate this is the parent itself, because the layout's views are added into it rather
   * than under a new root.
   */
  public final View rootView;

  public final TextInputEditText addressLane;

  public final TextInputLayout addressLaneLayout;

  public final TextView assistTooltip;

  public final MaterialAutoCompleteTextView district;

  public final TextInputLayout districtLayout;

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
   * Does no checks of its own; callers other than bind must pass every view non-null, in bind's
   * order.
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

  @NonNull
  public static AddressInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches into parent, so bind searches all of parent; a matching id on another
    // child of parent could be found instead.
    inflater.inflate(R.layout.address_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressInputViewBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed, and the error message names it.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below.
    missingId: {
      id = R.id.address_lane;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      TextInputEditText addressLane = rootView.findViewById(id);
      if (addressLane == null) {
        break missingId;
      }
      id = R.id.address_lane_layout;
      TextInputLayout addressLaneLayout = rootView.findViewById(id);
      if (addressLaneLayout == null) {
        break missingId;
      }
      // The optional lane field and its layout are still required; bind throws if either is
      // absent.
      id = R.id.address_lane_layout_optional;
      TextInputLayout countryLayout = rootView.findViewById(id);
      if (countryLayout == null) {
        break missingId;
      }
      id = R.id.address_lane_optional;
      TextInputEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.assist_tooltip;
      TextView assistTooltip = rootView.findViewById(id);
      if (assistTooltip == null) {
        break missingId;
      }
      // The tooltip anchor is a Space, and it must exist as well.
      id = R.id.assist_tooltip_anchor;
      Space guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }
      // Lookup order decides which id is reported: if district and state are both missing, the
      // error names district, because it is checked first.
      id = R.id.district;
      MaterialAutoCompleteTextView district = rootView.findViewById(id);
      if (district == null) {
        break missingId;
      }
      id = R.id.district_layout;
      TextInputLayout districtLayout = rootView.findViewById(id);
      if (districtLayout == null) {
        break missingId;
      }
      id = R.id.districts_progress;
      CircularProgressIndicator districtsProgress = rootView.findViewById(id);
      if (districtsProgress == null) {
        break missingId;
      }
      id = R.id.head;
      TextView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      id = R.id.landmarks;
      TextInputEditText landmarks = rootView.findViewById(id);
      if (landmarks == null) {
        break missingId;
      }
      id = R.id.landmarks_layout;
      TextInputLayout landmarksLayout = rootView.findViewById(id);
      if (landmarksLayout == null) {
        break missingId;
      }
      id = R.id.pin_code;
      TextInputEditText pinCode = rootView.findViewById(id);
      if (pinCode == null) {
        break missingId;
      }
      id = R.id.pin_code_layout;
      TextInputLayout pinCodeLayout = rootView.findViewById(id);
      if (pinCodeLayout == null) {
        break missingId;
      }
      id = R.id.place;
      TextInputEditText place = rootView.findViewById(id);
      if (place == null) {
        break missingId;
      }
      id = R.id.place_layout;
      TextInputLayout placeLayout = rootView.findViewById(id);
      if (placeLayout == null) {
        break missingId;
      }
      id = R.id.retry_districts_icon;
      AppCompatImageView retryDistrictsIcon = rootView.findViewById(id);
      if (retryDistrictsIcon == null) {
        break missingId;
      }
      id = R.id.state;
      MaterialAutoCompleteTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }
      id = R.id.state_layout;
      TextInputLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.sub_district;
      MaterialAutoCompleteTextView subDistrict = rootView.findViewById(id);
      if (subDistrict == null) {
        break missingId;
      }
      id = R.id.sub_district_layout;
      TextInputLayout subDistrictLayout = rootView.findViewById(id);
      if (subDistrictLayout == null) {
        break missingId;
      }
      // This is the last lookup; adding a required view means adding a step here and a constructor
      // parameter.
      id = R.id.sub_districts_progress;
      CircularProgressIndicator subDistrictsProgress = rootView.findViewById(id);
      if (subDistrictsProgress == null) {
        break missingId;
      }
      // Reached only when all 22 lookups found a view.
      return new AddressInputViewBinding(rootView, addressLane, addressLaneLayout, countryLayout, editText, assistTooltip, guideline2, district, districtLayout, districtsProgress, head, landmarks, landmarksLayout, pinCode, pinCodeLayout, place, placeLayout, retryDistrictsIcon, state, stateLayout, subDistrict, subDistrictLayout, subDistrictsProgress);
    }
    // getResourceName gives the full resource name, ending for example in id/district, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than on the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
