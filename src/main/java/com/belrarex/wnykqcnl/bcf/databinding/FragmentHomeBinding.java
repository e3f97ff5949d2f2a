/*
 * Binds the fragment_home layout, whose root is a ScrollView, to seven typed view fields. inflate
 * creates the tree and delegates to bind, which looks up addRemoteButton through titleView in
 * order. bind stops at the first absent id and throws a NullPointerException that names it. When
 * every lookup succeeds, the root and the found views go to a private constructor, so an instance
 * exists only with all fields non-null.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

/**
 * A view binding class for the layout res/layout/fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addRemoteButton;

  @NonNull
  public final LinearLayout deviceContainer;

  @NonNull
  public final LinearLayout deviceListContainer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout homeTopContent;

  @NonNull
  public final ImageView settingsView;

  @NonNull
  public final TextView titleView;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView addRemoteButton,
      @NonNull LinearLayout deviceContainer, @NonNull LinearLayout deviceListContainer,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout homeTopContent,
      @NonNull ImageView settingsView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.addRemoteButton = addRemoteButton;
    this.deviceContainer = deviceContainer;
    this.deviceListContainer = deviceListContainer;
    this.emptyLayout = emptyLayout;
    this.homeTopContent = homeTopContent;
    this.settingsView = settingsView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout params from the XML are not
    // kept; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; addView below is the only attach step, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run in declaration order, so when several views are absent the error reports the
    // first one, e.g. addRemoteButton before titleView.
    missingId: {
      id = R.id.addRemoteButton;
      ImageView addRemoteButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoteButton == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      LinearLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.deviceListContainer;
      LinearLayout deviceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceListContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.homeTopContent;
      LinearLayout homeTopContent = ViewBindings.findChildViewById(rootView, id);
      if (homeTopContent == null) {
        break missingId;
      }

      id = R.id.settingsView;
      ImageView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new FragmentHomeBinding((ScrollView) rootView, addRemoteButton, deviceContainer,
          deviceListContainer, emptyLayout, homeTopContent, settingsView, titleView);
    }
    // id still holds the value from the failed step, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
