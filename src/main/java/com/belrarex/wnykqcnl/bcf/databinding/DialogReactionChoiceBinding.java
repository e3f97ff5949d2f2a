/*
 * Holds typed references to the views of the dialog_reaction_choice layout: a title, a message, a
 * close icon, positive and negative image buttons, buttonRow and the dialogFeedAd frame. Either
 * inflate overload inflates the layout and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up every child by id and either builds an instance with
 * all fields set or throws, so a caller never gets a partly filled binding.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class DialogReactionChoiceBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout dialogFeedAd;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  @NonNull
  public final TextView titleView;

  private DialogReactionChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonRow, @NonNull ImageView closeView,
      @NonNull FrameLayout dialogFeedAd, @NonNull TextView messageView,
      @NonNull ImageView negativeButton, @NonNull ImageView positiveButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonRow = buttonRow;
    this.closeView = closeView;
    this.dialogFeedAd = dialogFeedAd;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReactionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReactionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout parameters;
    // attaching is done by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_reaction_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReactionChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores an id before looking it up, and a null result breaks out of this labeled
    // block past the return, leaving id set to the first missing view. For example, with buttonRow
    // present and closeView absent, the message names closeView and the later views are never
    // searched.
    missingId: {
      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.dialogFeedAd;
      FrameLayout dialogFeedAd = ViewBindings.findChildViewById(rootView, id);
      if (dialogFeedAd == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      ImageView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      ImageView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogReactionChoiceBinding((ConstraintLayout) rootView, buttonRow, closeView,
          dialogFeedAd, messageView, negativeButton, positiveButton, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
