/*
 * Binds the item_home_device layout: a ConstraintLayout root with an image and three text views
 * for name, status and temperature. The inflate overloads build the tree and pass its root to
 * bind. bind checks the four IDs in order and constructs the binding only when all four are found,
 * otherwise it throws with the resource name of the first missing one.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView temperatureView;

  /**
   * The constructor is private, so the four view fields are filled only after bind has confirmed
   * that none of them is null.
   */
  private ItemHomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceNameView,
      @NonNull TextView statusView, @NonNull TextView temperatureView) {
    this.rootView = rootView;
    this.deviceImageView = deviceImageView;
    this.deviceNameView = deviceNameView;
    this.statusView = statusView;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. The root is attached by hand so
    // that inflate's return value stays the item root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so a break leaves the failing ID in it. If
    // deviceNameView is present but statusView is missing, the error names statusView and
    // temperatureView is never searched.
    missingId: {
      id = R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.deviceNameView;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeDeviceBinding((ConstraintLayout) rootView, deviceImageView, deviceNameView,
          statusView, temperatureView);
    }
    // getResourceName gives the full resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
