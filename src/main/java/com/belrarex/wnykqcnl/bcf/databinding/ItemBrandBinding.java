/*
 * Binds the item_brand layout, a LinearLayout root holding a brand name TextView and a
 * connectButton LinearLayout. The inflate overloads create the tree and pass its root to bind,
 * which looks up both views and throws, naming the ID, if either is absent.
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

/**
 * The connectButton ID also appears in ItemSearchResultBinding. Each lookup is confined to its own
 * root, so the two layouts do not interfere.
 */
public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandNameView;

  @NonNull
  public final LinearLayout connectButton;

  private ItemBrandBinding(@NonNull LinearLayout rootView, @NonNull TextView brandNameView,
      @NonNull LinearLayout connectButton) {
    this.rootView = rootView;
    this.brandNameView = brandNameView;
    this.connectButton = connectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as the item's root, which bind needs. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    // brandNameView is checked first. If it is missing, the error names it even when connectButton
    // is also absent.
    missingId: {
      id = R.id.brandNameView;
      TextView brandNameView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameView == null) {
        break missingId;
      }

      id = R.id.connectButton;
      LinearLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBrandBinding((LinearLayout) rootView, brandNameView, connectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
