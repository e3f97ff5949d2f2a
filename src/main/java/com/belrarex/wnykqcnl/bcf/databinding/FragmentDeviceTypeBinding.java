/*
 * Holds typed references to the views of the fragment_device_type layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id in a fixed order and constructs the binding only when
 * all are present; otherwise it throws with the name of the first missing id. The root fills two
 * slots, since getRoot and deviceTypeTopContent return the same ConstraintLayout.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;
import com.belrarex.wnykqcnl.bcf.widget.PalmTopBarView;

/**
 * A view binding class for the layout res/layout/fragment_device_type.xml.
 */
public final class FragmentDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addRemoteButton;

  @NonNull
  public final RecyclerView deviceTypeRecyclerView;

  /**
   * Not a child lookup: bind assigns the root view here, so this field and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout deviceTypeTopContent;

  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final PalmTopBarView topBar;

  @NonNull
  public final TextView type;

  private FragmentDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addRemoteButton, @NonNull RecyclerView deviceTypeRecyclerView,
      @NonNull ConstraintLayout deviceTypeTopContent, @NonNull FrameLayout palmBottomBannerAd,
      @NonNull TextView titleView1, @NonNull TextView titleView2, @NonNull PalmTopBarView topBar,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.addRemoteButton = addRemoteButton;
    this.deviceTypeRecyclerView = deviceTypeRecyclerView;
    this.deviceTypeTopContent = deviceTypeTopContent;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.topBar = topBar;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater still derives layout params from parent, while
    // attaching is left to the flag below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceTypeBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.addRemoteButton;
      // The generic result is cast to the local's type on assignment, so a view with this id but
      // another class throws ClassCastException instead.
      ImageView addRemoteButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoteButton == null) {
        break missingId;
      }

      id = R.id.deviceTypeRecyclerView;
      RecyclerView deviceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeRecyclerView == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException even if a later view is also missing.
      ConstraintLayout deviceTypeTopContent = (ConstraintLayout) rootView;

      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.titleView1;
      TextView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.titleView2;
      TextView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new FragmentDeviceTypeBinding((ConstraintLayout) rootView, addRemoteButton,
          deviceTypeRecyclerView, deviceTypeTopContent, palmBottomBannerAd, titleView1, titleView2,
          topBar, type);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
