/*
 * Holds typed references to seven views of the fragment_splash layout, whose root is a
 * FrameLayout. A caller either inflates the layout with one of the inflate overloads, which pass
 * the new root to bind, or hands an existing root straight to bind. bind looks the views up in a
 * fixed order and builds an instance only when all of them are found. As a result, every public
 * field is set once, in the constructor, and is never null afterwards.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView enterButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final TextView splashProgressText;

  @NonNull
  public final TextView splashSubtitleView;

  @NonNull
  public final LinearLayout splashTopContent;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view.
   */
  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull TextView enterButton,
      @NonNull ImageView logoView, @NonNull ProgressBar splashProgressBar,
      @NonNull TextView splashProgressText, @NonNull TextView splashSubtitleView,
      @NonNull LinearLayout splashTopContent, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.logoView = logoView;
    this.splashProgressBar = splashProgressBar;
    this.splashProgressText = splashProgressText;
    this.splashSubtitleView = splashSubtitleView;
    this.splashTopContent = splashTopContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it. Passing
    // false makes inflate return the layout's own root rather than the parent. Attaching is then
    // done by hand below, so bind still receives that root. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this labelled
    // block, id names the missing view. For example, if enterButton is found but logoView is not,
    // the error names logoView and no later view is looked up.
    missingId: {
      id = R.id.enterButton;
      TextView enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.splashProgressBar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      id = R.id.splashProgressText;
      TextView splashProgressText = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressText == null) {
        break missingId;
      }

      id = R.id.splashSubtitleView;
      TextView splashSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (splashSubtitleView == null) {
        break missingId;
      }

      id = R.id.splashTopContent;
      LinearLayout splashTopContent = ViewBindings.findChildViewById(rootView, id);
      if (splashTopContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new FragmentSplashBinding((FrameLayout) rootView, enterButton, logoView,
          splashProgressBar, splashProgressText, splashSubtitleView, splashTopContent, titleView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This local
    // shares the label's name without conflict, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
