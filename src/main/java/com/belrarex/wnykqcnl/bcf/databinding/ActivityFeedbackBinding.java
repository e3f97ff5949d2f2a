/*
 * Gives typed access to the feedback page's root LinearLayout, its two text inputs, the submit
 * button and the top bar. inflate passes the new root to bind. bind looks up the four ids one
 * after another and either returns a binding built from all of them or throws an error naming the
 * id that failed.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;
import com.belrarex.wnykqcnl.bcf.widget.PalmTopBarView;

/**
 * A view binding class for the layout res/layout/activity_feedback.xml.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final EditText problemDescEditText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final PalmTopBarView topBar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactEditText, @NonNull EditText problemDescEditText,
      @NonNull TextView submitButton, @NonNull PalmTopBarView topBar) {
    this.rootView = rootView;
    this.contactEditText = contactEditText;
    this.problemDescEditText = problemDescEditText;
    this.submitButton = submitButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; adding happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with the id of the missing view.
    int id;
    // Only the first missing id in this order is reported, even when more than one view is absent.
    missingId: {
      id = R.id.contactEditText;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.problemDescEditText;
      EditText problemDescEditText = ViewBindings.findChildViewById(rootView, id);
      if (problemDescEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contactEditText,
          problemDescEditText, submitButton, topBar);
    }
    // The resolved name has the package:id/name form, such as one ending in id/submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
