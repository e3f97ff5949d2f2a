/*
 * Gives typed access to the main page's root LinearLayout, the fragment container and the bottom
 * nav's two tab buttons and icons. inflate creates the layout and hands its root to bind. bind
 * checks six ids in turn and only builds the binding when all are present; the first missing one
 * ends the lookup and is named in the exception. The binding keeps the exact view objects it
 * found, so it stays tied to one inflation.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

/**
 * A view binding class for the layout res/layout/activity_main.xml: the fragment container above
 * the bottom nav with its two tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nav row that holds both tab buttons.
   */
  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnSettings;

  /**
   * The FrameLayout that holds the page fragments above the nav.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivSettings;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull LinearLayout btnHome, @NonNull LinearLayout btnSettings,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivHome,
      @NonNull ImageView ivSettings) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnHome = btnHome;
    this.btnSettings = btnSettings;
    this.fragmentContainer = fragmentContainer;
    this.ivHome = ivHome;
    this.ivSettings = ivSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only takes layout params from parent; the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a break reports the first view that is absent.
    int id;
    // The lookups go in alphabetical order of id names, so bottomNav is checked and reported
    // first.
    missingId: {
      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, as in the layout's root element.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNav, btnHome, btnSettings,
          fragmentContainer, ivHome, ivSettings);
    }
    // The reported name has the package:id/name form, for example one ending in id/ivSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
