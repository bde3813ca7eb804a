/*
 * Binds a dispatch label view tree made of an icon and a text view. There are no inflate methods,
 * so callers pass a view that is already inflated. bind requires both children before it builds
 * the binding.
 */
package com.velvinor.partner.catalogue_ui.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class DispatchLabelViewBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type without casting.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  public DispatchLabelViewBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchLabelViewBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before text. The id of the first one missing is reported through
    // getResourceName in the thrown message.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      return new DispatchLabelViewBinding(rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
