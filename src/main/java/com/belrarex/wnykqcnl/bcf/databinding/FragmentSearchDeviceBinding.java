/*
 * Binds the fragment_search_device layout to eight typed view fields under a ConstraintLayout
 * root. inflate builds the tree and returns bind(root). bind looks up each view by id in a fixed
 * order, and if any is absent it throws a NullPointerException carrying that id's resource name
 * instead of returning a partial binding. Every field is final and set once in the private
 * constructor.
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
 * A view binding class for the layout res/layout/fragment_search_device.xml.
 */
public final class FragmentSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deviceImageView;

  /**
   * Backed by the id device_new. The layout ids here use underscores while the field names are
   * camelCase, so searching the layout for the field name will not match.
   */
  @NonNull
  public final TextView deviceNew;

  /**
   * Backed by the id device_new_2, mapped to this camelCase name.
   */
  @NonNull
  public final TextView deviceNew2;

  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final PalmTopBarView topBar;

  private FragmentSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView deviceImageView,
      @NonNull TextView deviceNew, @NonNull TextView deviceNew2,
      @NonNull FrameLayout palmBottomBannerAd, @NonNull TextView searchButton,
      @NonNull RecyclerView searchRecyclerView, @NonNull PalmTopBarView topBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceImageView = deviceImageView;
    this.deviceNew = deviceNew;
    this.deviceNew2 = deviceNew2;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.searchButton = searchButton;
    this.searchRecyclerView = searchRecyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only borrows layout params from parent. Attaching is left
    // to addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDeviceBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups follow field order; with contentLayout and topBar both absent, id at the break is
    // contentLayout's, so that is the one named.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      // The Java constant keeps the underscore form of the id while the local takes the camelCase
      // name.
      id = R.id.device_new;
      TextView deviceNew = ViewBindings.findChildViewById(rootView, id);
      if (deviceNew == null) {
        break missingId;
      }

      id = R.id.device_new_2;
      TextView deviceNew2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceNew2 == null) {
        break missingId;
      }

      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSearchDeviceBinding((ConstraintLayout) rootView, contentLayout,
          deviceImageView, deviceNew, deviceNew2, palmBottomBannerAd, searchButton,
          searchRecyclerView, topBar);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
