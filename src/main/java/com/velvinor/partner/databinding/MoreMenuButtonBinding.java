/*
 * Gives typed access to the parts of one more-menu button: a badge, an icon, a label, a text view
 * and a progress indicator. inflate always places the layout's views inside the given parent and
 * binds that parent, so the parent acts as the button's root. bind looks up all five views by id,
 * throws for the first one missing, and stores every view it finds.
 */
package com.velvinor.partner.databinding;

import com.ocd.salesbee.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MoreMenuButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * rootView is the bound view itself, which after inflate is the parent that received the layout.
   */
  public MoreMenuButtonBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull AppCompatImageView buttonIcon, @NonNull TextView buttonLabel,
      @NonNull TextView buttonText, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.badge = badge;
    this.buttonIcon = buttonIcon;
    this.buttonLabel = buttonLabel;
    this.buttonText = buttonText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's views are added straight into it rather than
   * being returned as a separate root.
   */
  @NonNull
  public static MoreMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Nullness annotations do not stop a null at run time, so this check gives a clear
    // NullPointerException naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so there is no separate root
    // to keep; parent is what gets bound.
    inflater.inflate(R.layout.more_menu_button, parent);
    return bind(parent);
  }

  /**
   * Lookups cover the root and all of its descendants, so the five ids must be unique within that
   * subtree for the right views to be picked.
   */
  @NonNull
  public static MoreMenuButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.button_icon;
      AppCompatImageView buttonIcon = rootView.findViewById(id);
      if (buttonIcon == null) {
        break missingId;
      }
      id = R.id.button_label;
      TextView buttonLabel = rootView.findViewById(id);
      if (buttonLabel == null) {
        break missingId;
      }
      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // rootView is stored as a plain View with no cast, so the container can be of any type.
      return new MoreMenuButtonBinding(rootView, badge, buttonIcon, buttonLabel, buttonText, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
