/*
 * Holds typed references to the views of the fragment_air_conditioner_remote layout, among them a
 * back icon, a title, power controls, mode and fan-speed buttons, a temperature display with
 * increase and decrease icons, a humidity card and a palmBottomBannerAd frame. The inflate
 * overloads inflate the layout and pass its root to bind, which can also be used on a root
 * inflated elsewhere. bind finds each of the 35 child views by id and returns an instance only
 * when all are present; otherwise it throws naming the first missing id, so every field is
 * non-null once a binding exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

/**
 * Instances are immutable holders: the constructor is private and bind is its only caller.
 */
public final class FragmentAirConditionerRemoteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * autoFanButton, lowFanButton, mediumFanButton and highFanButton are all TextViews, while
   * windSpeedButton is a LinearLayout; each field's type is what the matching lookup in bind casts
   * to.
   */
  @NonNull
  public final TextView autoFanButton;

  @NonNull
  public final ImageView backView;

  /**
   * A TextView, like dryModeButton, whereas fanModeButton and heatModeButton are LinearLayouts, so
   * code that treats all four mode buttons alike can only rely on the View API.
   */
  @NonNull
  public final TextView coolModeButton;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final TextView dryModeButton;

  /**
   * Field types follow the view classes in the layout; changing this view's class in the layout
   * needs the type changed here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayout fanModeButton;

  @NonNull
  public final LinearLayout heatModeButton;

  @NonNull
  public final TextView highFanButton;

  @NonNull
  public final LinearLayout humidityCardView;

  @NonNull
  public final ImageView humidityIconView;

  @NonNull
  public final TextView humidityLabelView;

  @NonNull
  public final TextView humidityValueView;

  @NonNull
  public final ImageView increaseButton;

  @NonNull
  public final TextView lowFanButton;

  @NonNull
  public final TextView mediumFanButton;

  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final LinearLayout powerButton;

  @NonNull
  public final ImageView powerIconView;

  @NonNull
  public final TextView powerLabelView;

  @NonNull
  public final TextView powerStateView;

  @NonNull
  public final ImageView powerToggleView;

  @NonNull
  public final TextView removeView;

  /**
   * The lookups in bind search all descendants of the root, so views nested inside this scroll
   * view are found the same way as direct children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout tempCircleContainer;

  @NonNull
  public final LinearLayout tempControlBar;

  @NonNull
  public final TextView tempLabelView;

  @NonNull
  public final TextView tempModeLabelView;

  @NonNull
  public final TextView temperatureUnitView;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final TextView titleView;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; bind looks it up like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout topBarContainer;

  @NonNull
  public final LinearLayout windSpeedButton;

  @NonNull
  public final LinearLayout windSpeedContainer;

  @NonNull
  public final TextView windSpeedLabelView;

  @NonNull
  public final TextView workModeLabelView;

  /**
   * Many parameters share a type, mostly TextView, so the compiler cannot catch two arguments
   * swapped in the call from bind; keep that call and this parameter list in the same order.
   */
  private FragmentAirConditionerRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoFanButton, @NonNull ImageView backView,
      @NonNull TextView coolModeButton, @NonNull ImageView decreaseButton,
      @NonNull TextView dryModeButton, @NonNull LinearLayout fanModeButton,
      @NonNull LinearLayout heatModeButton, @NonNull TextView highFanButton,
      @NonNull LinearLayout humidityCardView, @NonNull ImageView humidityIconView,
      @NonNull TextView humidityLabelView, @NonNull TextView humidityValueView,
      @NonNull ImageView increaseButton, @NonNull TextView lowFanButton,
      @NonNull TextView mediumFanButton, @NonNull FrameLayout palmBottomBannerAd,
      @NonNull LinearLayout powerButton, @NonNull ImageView powerIconView,
      @NonNull TextView powerLabelView, @NonNull TextView powerStateView,
      @NonNull ImageView powerToggleView, @NonNull TextView removeView,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout tempCircleContainer,
      @NonNull LinearLayout tempControlBar, @NonNull TextView tempLabelView,
      @NonNull TextView tempModeLabelView, @NonNull TextView temperatureUnitView,
      @NonNull TextView temperatureView, @NonNull TextView titleView,
      @NonNull ConstraintLayout topBarContainer, @NonNull LinearLayout windSpeedButton,
      @NonNull LinearLayout windSpeedContainer, @NonNull TextView windSpeedLabelView,
      @NonNull TextView workModeLabelView) {
    this.rootView = rootView;
    this.autoFanButton = autoFanButton;
    this.backView = backView;
    this.coolModeButton = coolModeButton;
    this.decreaseButton = decreaseButton;
    this.dryModeButton = dryModeButton;
    this.fanModeButton = fanModeButton;
    this.heatModeButton = heatModeButton;
    this.highFanButton = highFanButton;
    this.humidityCardView = humidityCardView;
    this.humidityIconView = humidityIconView;
    this.humidityLabelView = humidityLabelView;
    this.humidityValueView = humidityValueView;
    this.increaseButton = increaseButton;
    this.lowFanButton = lowFanButton;
    this.mediumFanButton = mediumFanButton;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.powerButton = powerButton;
    this.powerIconView = powerIconView;
    this.powerLabelView = powerLabelView;
    this.powerStateView = powerStateView;
    this.powerToggleView = powerToggleView;
    this.removeView = removeView;
    this.scrollView = scrollView;
    this.tempCircleContainer = tempCircleContainer;
    this.tempControlBar = tempControlBar;
    this.tempLabelView = tempLabelView;
    this.tempModeLabelView = tempModeLabelView;
    this.temperatureUnitView = temperatureUnitView;
    this.temperatureView = temperatureView;
    this.titleView = titleView;
    this.topBarContainer = topBarContainer;
    this.windSpeedButton = windSpeedButton;
    this.windSpeedContainer = windSpeedContainer;
    this.windSpeedLabelView = windSpeedLabelView;
    this.workModeLabelView = workModeLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirConditionerRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirConditionerRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only on request; parent still
    // supplies layout parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_air_conditioner_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirConditionerRemoteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first and breaks out of this labeled block when the view is
    // missing, which skips the return and lands on the throw with id still set. Lookups run in
    // alphabetical order of field name, so if lowFanButton and windSpeedButton were both missing,
    // the message would name lowFanButton and nothing after it would be searched.
    missingId: {
      id = R.id.autoFanButton;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of another class with this id throws ClassCastException instead of breaking out to the
      // missing-view message.
      TextView autoFanButton = ViewBindings.findChildViewById(rootView, id);
      if (autoFanButton == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.coolModeButton;
      TextView coolModeButton = ViewBindings.findChildViewById(rootView, id);
      if (coolModeButton == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.dryModeButton;
      TextView dryModeButton = ViewBindings.findChildViewById(rootView, id);
      if (dryModeButton == null) {
        break missingId;
      }

      id = R.id.fanModeButton;
      LinearLayout fanModeButton = ViewBindings.findChildViewById(rootView, id);
      if (fanModeButton == null) {
        break missingId;
      }

      id = R.id.heatModeButton;
      LinearLayout heatModeButton = ViewBindings.findChildViewById(rootView, id);
      if (heatModeButton == null) {
        break missingId;
      }

      id = R.id.highFanButton;
      TextView highFanButton = ViewBindings.findChildViewById(rootView, id);
      if (highFanButton == null) {
        break missingId;
      }

      id = R.id.humidityCardView;
      LinearLayout humidityCardView = ViewBindings.findChildViewById(rootView, id);
      if (humidityCardView == null) {
        break missingId;
      }

      id = R.id.humidityIconView;
      ImageView humidityIconView = ViewBindings.findChildViewById(rootView, id);
      if (humidityIconView == null) {
        break missingId;
      }

      id = R.id.humidityLabelView;
      TextView humidityLabelView = ViewBindings.findChildViewById(rootView, id);
      if (humidityLabelView == null) {
        break missingId;
      }

      id = R.id.humidityValueView;
      TextView humidityValueView = ViewBindings.findChildViewById(rootView, id);
      if (humidityValueView == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.lowFanButton;
      TextView lowFanButton = ViewBindings.findChildViewById(rootView, id);
      if (lowFanButton == null) {
        break missingId;
      }

      id = R.id.mediumFanButton;
      TextView mediumFanButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumFanButton == null) {
        break missingId;
      }

      // Only an absent id fails this check; an empty frame still counts as present.
      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      // powerButton and the separate power icon, label, state and toggle views each need their own
      // id, and a missing one ends the chain at its check before any later view is searched.
      id = R.id.powerButton;
      LinearLayout powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.powerIconView;
      ImageView powerIconView = ViewBindings.findChildViewById(rootView, id);
      if (powerIconView == null) {
        break missingId;
      }

      id = R.id.powerLabelView;
      TextView powerLabelView = ViewBindings.findChildViewById(rootView, id);
      if (powerLabelView == null) {
        break missingId;
      }

      id = R.id.powerStateView;
      TextView powerStateView = ViewBindings.findChildViewById(rootView, id);
      if (powerStateView == null) {
        break missingId;
      }

      id = R.id.powerToggleView;
      ImageView powerToggleView = ViewBindings.findChildViewById(rootView, id);
      if (powerToggleView == null) {
        break missingId;
      }

      id = R.id.removeView;
      TextView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tempCircleContainer;
      FrameLayout tempCircleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempCircleContainer == null) {
        break missingId;
      }

      id = R.id.tempControlBar;
      LinearLayout tempControlBar = ViewBindings.findChildViewById(rootView, id);
      if (tempControlBar == null) {
        break missingId;
      }

      id = R.id.tempLabelView;
      TextView tempLabelView = ViewBindings.findChildViewById(rootView, id);
      if (tempLabelView == null) {
        break missingId;
      }

      id = R.id.tempModeLabelView;
      TextView tempModeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (tempModeLabelView == null) {
        break missingId;
      }

      id = R.id.temperatureUnitView;
      TextView temperatureUnitView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitView == null) {
        break missingId;
      }

      id = R.id.temperatureView;
      TextView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The lookup searches the root's descendants, not the root itself, so this id must sit on
      // the inner ConstraintLayout; putting it on the root would make it count as missing.
      id = R.id.topBarContainer;
      ConstraintLayout topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.windSpeedButton;
      LinearLayout windSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedButton == null) {
        break missingId;
      }

      id = R.id.windSpeedContainer;
      LinearLayout windSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedContainer == null) {
        break missingId;
      }

      id = R.id.windSpeedLabelView;
      TextView windSpeedLabelView = ViewBindings.findChildViewById(rootView, id);
      if (windSpeedLabelView == null) {
        break missingId;
      }

      id = R.id.workModeLabelView;
      TextView workModeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (workModeLabelView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAirConditionerRemoteBinding((ConstraintLayout) rootView, autoFanButton,
          backView, coolModeButton, decreaseButton, dryModeButton, fanModeButton, heatModeButton,
          highFanButton, humidityCardView, humidityIconView, humidityLabelView, humidityValueView,
          increaseButton, lowFanButton, mediumFanButton, palmBottomBannerAd, powerButton,
          powerIconView, powerLabelView, powerStateView, powerToggleView, removeView, scrollView,
          tempCircleContainer, tempControlBar, tempLabelView, tempModeLabelView, temperatureUnitView,
          temperatureView, titleView, topBarContainer, windSpeedButton, windSpeedContainer,
          windSpeedLabelView, workModeLabelView);
    }
    // getResourceName maps the stored id to its package:type/name form, so the message names the
    // view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
