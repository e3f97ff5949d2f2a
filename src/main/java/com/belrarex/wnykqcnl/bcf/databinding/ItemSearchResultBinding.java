/*
 * Binds the item_search_result layout: a LinearLayout root holding a connectButton LinearLayout
 * and a result label TextView. The inflate overloads build the tree and pass its root to bind.
 * bind finds both views or throws with the resource name of the first one it could not find.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * connectButton is a LinearLayout, not a Button. Code using it can rely only on LinearLayout and
   * View methods.
   */
  @NonNull
  public final LinearLayout connectButton;

  @NonNull
  public final TextView resultLabelView;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectButton, @NonNull TextView resultLabelView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.resultLabelView = resultLabelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root, so it can be given to bind. Attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // connectButton is searched before resultLabelView, so if both are absent only connectButton
    // is named in the exception.
    missingId: {
      id = R.id.connectButton;
      LinearLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.resultLabelView;
      TextView resultLabelView = ViewBindings.findChildViewById(rootView, id);
      if (resultLabelView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSearchResultBinding((LinearLayout) rootView, connectButton, resultLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
