/*
 * Binds the fragment_settings layout, rooted in a ScrollView, to twelve typed view references
 * covering rows, switches, a user card and a top bar. Either inflate overload produces the view
 * tree and forwards its root to bind. bind searches for each required view by id in field order.
 * On the first absent one it leaves its labeled block and throws a NullPointerException naming
 * that id, so no binding with a null field is built. The root is kept private and returned through
 * getRoot with its ScrollView type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;
import com.belrarex.wnykqcnl.bcf.widget.PalmTopBarView;

/**
 * A view binding class for the layout res/layout/fragment_settings.xml.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout aboutRow;

  @NonNull
  public final LinearLayout contactServiceRow;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; code using it
   * gets only View methods without a cast.
   */
  @NonNull
  public final View exportDiagnosticDivider;

  @NonNull
  public final LinearLayout exportDiagnosticRow;

  @NonNull
  public final LinearLayout privacyRow;

  @NonNull
  public final ImageView soundSwitch;

  @NonNull
  public final PalmTopBarView topBar;

  @NonNull
  public final LinearLayout userAgreementRow;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout userCard;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView vibrationSwitch;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout aboutRow,
      @NonNull LinearLayout contactServiceRow, @NonNull View exportDiagnosticDivider,
      @NonNull LinearLayout exportDiagnosticRow, @NonNull LinearLayout privacyRow,
      @NonNull ImageView soundSwitch, @NonNull PalmTopBarView topBar,
      @NonNull LinearLayout userAgreementRow, @NonNull ImageView userAvatar,
      @NonNull ConstraintLayout userCard, @NonNull TextView userName,
      @NonNull ImageView vibrationSwitch) {
    this.rootView = rootView;
    this.aboutRow = aboutRow;
    this.contactServiceRow = contactServiceRow;
    this.exportDiagnosticDivider = exportDiagnosticDivider;
    this.exportDiagnosticRow = exportDiagnosticRow;
    this.privacyRow = privacyRow;
    this.soundSwitch = soundSwitch;
    this.topBar = topBar;
    this.userAgreementRow = userAgreementRow;
    this.userAvatar = userAvatar;
    this.userCard = userCard;
    this.userName = userName;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-derived layout params; the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens solely via addView below. So
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Twelve lookups run in order from aboutRow to vibrationSwitch, and each stores its id before
    // searching. Whichever fails first is the one reported: e.g. a missing userCard is reported
    // even if vibrationSwitch is missing too.
    missingId: {
      id = R.id.aboutRow;
      LinearLayout aboutRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRow == null) {
        break missingId;
      }

      id = R.id.contactServiceRow;
      LinearLayout contactServiceRow = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceRow == null) {
        break missingId;
      }

      id = R.id.exportDiagnosticDivider;
      // Because the local is View, this assignment cannot throw ClassCastException; only absence
      // of the id fails here.
      View exportDiagnosticDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportDiagnosticDivider == null) {
        break missingId;
      }

      id = R.id.exportDiagnosticRow;
      LinearLayout exportDiagnosticRow = ViewBindings.findChildViewById(rootView, id);
      if (exportDiagnosticRow == null) {
        break missingId;
      }

      id = R.id.privacyRow;
      LinearLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      ImageView soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.userAgreementRow;
      LinearLayout userAgreementRow = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementRow == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userCard;
      // A view with this id that is not a ConstraintLayout makes the implicit cast on assignment
      // throw ClassCastException instead of the missing-view error.
      ConstraintLayout userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vibrationSwitch;
      ImageView vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all twelve lookups pass, so a wrongly typed root fails
      // here with ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, aboutRow, contactServiceRow,
          exportDiagnosticDivider, exportDiagnosticRow, privacyRow, soundSwitch, topBar,
          userAgreementRow, userAvatar, userCard, userName, vibrationSwitch);
    }
    // id still holds the value of the failed step; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
