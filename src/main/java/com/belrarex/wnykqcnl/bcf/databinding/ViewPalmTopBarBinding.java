/*
 * Gives typed access to the top bar's root FrameLayout and its action text, back icon and title.
 * Either inflate form ends in bind, which looks up three ids in a fixed order and returns a
 * binding only when all three are present. Otherwise it throws an error naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

/**
 * A view binding class for the layout res/layout/view_palm_top_bar.xml, inflated by
 * PalmTopBarView into itself.
 */
public final class ViewPalmTopBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView titleView;

  private ViewPalmTopBarBinding(@NonNull FrameLayout rootView, @NonNull TextView actionView,
      @NonNull ImageView backView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.backView = backView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received; the cast in bind fixes this type.
    return rootView;
  }

  @NonNull
  public static ViewPalmTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ViewPalmTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view.
    View root = inflater.inflate(R.layout.view_palm_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPalmTopBarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the code after the block can name the view that was
    // missing.
    int id;
    // actionView is checked first, so it is the one reported when more than one view is missing.
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout, as the layout's root is; otherwise the cast throws.
      return new ViewPalmTopBarBinding((FrameLayout) rootView, actionView, backView, titleView);
    }
    // The name comes back in package:id/name form, such as one ending in id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
