/*
 * Gives typed access to the about page's root LinearLayout and six child views, each looked up
 * once when the binding is made. inflate reads the layout and passes the root to bind. bind
 * resolves each id in a fixed order, then either builds the binding or throws an error naming the
 * first id it could not find. All fields are final, so a binding only ever points at the views
 * from the one inflation it came from.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;
import com.belrarex.wnykqcnl.bcf.widget.PalmTopBarView;

/**
 * A view binding class for the layout res/layout/activity_about_us.xml.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final TextView companyView;

  @NonNull
  public final TextView icpView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final PalmTopBarView topBar;

  @NonNull
  public final TextView versionView;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameView,
      @NonNull TextView companyView, @NonNull TextView icpView, @NonNull ImageView logoView,
      @NonNull PalmTopBarView topBar, @NonNull TextView versionView) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.companyView = companyView;
    this.icpView = icpView;
    this.logoView = logoView;
    this.topBar = topBar;
    this.versionView = versionView;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit the
    // parent, while the adding is done on the next lines.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, because the next line calls addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Views are checked in this order, so if several are missing only the earliest is reported,
    // starting with appNameView.
    missingId: {
      id = R.id.appNameView;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.companyView;
      TextView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.icpView;
      TextView icpView = ViewBindings.findChildViewById(rootView, id);
      if (icpView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root; any other view type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, appNameView, companyView,
          icpView, logoView, topBar, versionView);
    }
    // getResourceName gives the package:id/name form, so the message ends in id/logoView when only
    // the logo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
