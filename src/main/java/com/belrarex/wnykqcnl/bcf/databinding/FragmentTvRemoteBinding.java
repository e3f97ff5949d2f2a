/*
 * Binds the fragment_tv_remote layout, a ConstraintLayout root with 29 identified child views,
 * into one object with a typed public field for each. The inflate overloads create the view tree
 * and pass its root to bind. bind looks the 29 IDs up in alphabetical order of their field names
 * and stops at the first one that is missing. Only when all are found does bind call the private
 * constructor, so a returned instance never holds a null field. The fields are final, so a new
 * layout or a new root needs a new binding.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

public final class FragmentTvRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are assigned once in the constructor from bind's lookups and cannot be
   * reassigned. Their declared types must match the view classes in the layout.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout channelContainer;

  /**
   * channelDownButton, channelUpButton, volumeDownButton and volumeUpButton are typed as
   * FrameLayout, not ImageView. If the layout changes one of these classes without a matching
   * change here, bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final FrameLayout channelDownButton;

  @NonNull
  public final FrameLayout channelUpButton;

  @NonNull
  public final ConstraintLayout deviceInfoCard;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView downButton;

  @NonNull
  public final FrameLayout dpadContainer;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ConstraintLayout middleControlRow;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final LinearLayout muteColumn;

  /**
   * okButton is a TextView, while the other directional controls (upButton, downButton,
   * leftButton, rightButton) are ImageViews.
   */
  @NonNull
  public final TextView okButton;

  /**
   * Only the FrameLayout itself is bound. Views placed inside it are not reachable through this
   * class except by way of this container.
   */
  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final TextView removeView;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ImageView signalSourceButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final LinearLayout topButtonRow;

  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final ImageView tvPowerButton;

  @NonNull
  public final ImageView upButton;

  @NonNull
  public final ConstraintLayout volumeContainer;

  @NonNull
  public final FrameLayout volumeDownButton;

  @NonNull
  public final FrameLayout volumeUpButton;

  /**
   * The constructor takes 30 arguments: the root followed by the 29 views in field order.
   */
  private FragmentTvRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView backView,
      @NonNull ConstraintLayout channelContainer, @NonNull FrameLayout channelDownButton,
      @NonNull FrameLayout channelUpButton, @NonNull ConstraintLayout deviceInfoCard,
      @NonNull TextView deviceName, @NonNull ImageView downButton,
      @NonNull FrameLayout dpadContainer, @NonNull ImageView homeButton,
      @NonNull ImageView leftButton, @NonNull ImageView menuButton,
      @NonNull ConstraintLayout middleControlRow, @NonNull ImageView muteButton,
      @NonNull LinearLayout muteColumn, @NonNull TextView okButton,
      @NonNull FrameLayout palmBottomBannerAd, @NonNull TextView removeView,
      @NonNull ImageView rightButton, @NonNull ImageView signalSourceButton,
      @NonNull TextView titleView, @NonNull ConstraintLayout topBarContainer,
      @NonNull LinearLayout topButtonRow, @NonNull ImageView tvIcon,
      @NonNull ImageView tvPowerButton, @NonNull ImageView upButton,
      @NonNull ConstraintLayout volumeContainer, @NonNull FrameLayout volumeDownButton,
      @NonNull FrameLayout volumeUpButton) {
    // Many parameters share a type, such as the ImageView and FrameLayout controls. Swapping two
    // of them at the call in bind would still compile but would wire the wrong views, so the
    // argument order there must match this parameter order.
    this.rootView = rootView;
    this.backButton = backButton;
    this.backView = backView;
    this.channelContainer = channelContainer;
    this.channelDownButton = channelDownButton;
    this.channelUpButton = channelUpButton;
    this.deviceInfoCard = deviceInfoCard;
    this.deviceName = deviceName;
    this.downButton = downButton;
    this.dpadContainer = dpadContainer;
    this.homeButton = homeButton;
    this.leftButton = leftButton;
    this.menuButton = menuButton;
    this.middleControlRow = middleControlRow;
    this.muteButton = muteButton;
    this.muteColumn = muteColumn;
    this.okButton = okButton;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.removeView = removeView;
    this.rightButton = rightButton;
    this.signalSourceButton = signalSourceButton;
    this.titleView = titleView;
    this.topBarContainer = topBarContainer;
    this.topButtonRow = topButtonRow;
    this.tvIcon = tvIcon;
    this.tvPowerButton = tvPowerButton;
    this.upButton = upButton;
    this.volumeContainer = volumeContainer;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, already cast.
    return rootView;
  }

  @NonNull
  public static FragmentTvRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout params therefore come from no container, and
    // the caller must add the root to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but false keeps inflate returning the layout's own root
    // so it can be given to bind. If attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tv_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvRemoteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and goes to the error path below, with
    // id holding the ID of the lookup that failed.
    missingId: {
      // The lookups run in alphabetical order of field name, which decides which missing view is
      // reported. For example, if both muteButton and okButton are absent, only muteButton is
      // named, because the break happens before okButton is searched.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.channelContainer;
      ConstraintLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channelDownButton;
      FrameLayout channelDownButton = ViewBindings.findChildViewById(rootView, id);
      if (channelDownButton == null) {
        break missingId;
      }

      id = R.id.channelUpButton;
      FrameLayout channelUpButton = ViewBindings.findChildViewById(rootView, id);
      if (channelUpButton == null) {
        break missingId;
      }

      id = R.id.deviceInfoCard;
      ConstraintLayout deviceInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCard == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.downButton;
      ImageView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.dpadContainer;
      FrameLayout dpadContainer = ViewBindings.findChildViewById(rootView, id);
      if (dpadContainer == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.middleControlRow;
      ConstraintLayout middleControlRow = ViewBindings.findChildViewById(rootView, id);
      if (middleControlRow == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.muteColumn;
      LinearLayout muteColumn = ViewBindings.findChildViewById(rootView, id);
      if (muteColumn == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Like the other lookups, this requires the container to exist in the layout, even if
      // nothing has been placed inside it yet.
      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.removeView;
      TextView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.signalSourceButton;
      ImageView signalSourceButton = ViewBindings.findChildViewById(rootView, id);
      if (signalSourceButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBarContainer;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.topButtonRow;
      LinearLayout topButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (topButtonRow == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvPowerButton;
      ImageView tvPowerButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerButton == null) {
        break missingId;
      }

      id = R.id.upButton;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.volumeContainer;
      ConstraintLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.volumeDownButton;
      FrameLayout volumeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownButton == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 29 views were found.
      id = R.id.volumeUpButton;
      FrameLayout volumeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpButton == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when the root is not a ConstraintLayout.
      // The remaining arguments follow the constructor's order exactly.
      return new FragmentTvRemoteBinding((ConstraintLayout) rootView, backButton, backView,
          channelContainer, channelDownButton, channelUpButton, deviceInfoCard, deviceName,
          downButton, dpadContainer, homeButton, leftButton, menuButton, middleControlRow,
          muteButton, muteColumn, okButton, palmBottomBannerAd, removeView, rightButton,
          signalSourceButton, titleView, topBarContainer, topButtonRow, tvIcon, tvPowerButton,
          upButton, volumeContainer, volumeDownButton, volumeUpButton);
    }
    // Builds the message from the resource name of the first missing ID and reports the failure as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
