/*
 * Binds the fragment_room_picker layout, rooted in a ConstraintLayout, to seven typed view
 * references. Callers either inflate it, optionally attaching it to a parent, or wrap an existing
 * tree with bind. Both paths end in bind, which finds every view by id in field order and builds
 * the binding only when all exist. A missing view aborts with a NullPointerException naming its
 * resource id.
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
 * A view binding class for the layout res/layout/fragment_room_picker.xml.
 */
public final class FragmentRoomPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id among the root's descendants, so it is a separate view from getRoot() even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final ImageView roomHero;

  @NonNull
  public final RecyclerView roomRecyclerView;

  @NonNull
  public final TextView roomSubtitle;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final PalmTopBarView topBar;

  private FragmentRoomPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calView, @NonNull FrameLayout palmBottomBannerAd,
      @NonNull ImageView roomHero, @NonNull RecyclerView roomRecyclerView,
      @NonNull TextView roomSubtitle, @NonNull TextView roomTitle, @NonNull PalmTopBarView topBar) {
    this.rootView = rootView;
    this.calView = calView;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.roomHero = roomHero;
    this.roomRecyclerView = roomRecyclerView;
    this.roomSubtitle = roomSubtitle;
    this.roomTitle = roomTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout params from it,
    // while attachment stays with the explicit addView call. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.fragment_room_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomPickerBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Every lookup first records its id, so leaving the block by break carries the missing view's
    // id to the error code after it.
    missingId: {
      id = R.id.calView;
      // If a view with this id exists but is not a ConstraintLayout, the assignment's implicit
      // cast throws ClassCastException rather than reporting it missing.
      ConstraintLayout calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.roomHero;
      ImageView roomHero = ViewBindings.findChildViewById(rootView, id);
      if (roomHero == null) {
        break missingId;
      }

      id = R.id.roomRecyclerView;
      RecyclerView roomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomRecyclerView == null) {
        break missingId;
      }

      id = R.id.roomSubtitle;
      TextView roomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (roomSubtitle == null) {
        break missingId;
      }

      id = R.id.roomTitle;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentRoomPickerBinding((ConstraintLayout) rootView, calView,
          palmBottomBannerAd, roomHero, roomRecyclerView, roomSubtitle, roomTitle, topBar);
    }
    // getResourceName converts the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
