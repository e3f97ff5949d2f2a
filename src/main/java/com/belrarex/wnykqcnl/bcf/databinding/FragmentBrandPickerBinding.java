/*
 * Holds typed references to the views of the fragment_brand_picker layout: topBar, a search field,
 * a chipGroup row inside a HorizontalScrollView, a brandHero image with title and subtitle, the
 * brandRecyclerView list, calView and a palmBottomBannerAd frame. The inflate overloads inflate
 * the layout and pass the root to bind, or callers bind a root they inflated themselves. bind
 * resolves all ten children by id and returns only when every one is found, otherwise throwing
 * with the first missing id.
 */
package com.belrarex.wnykqcnl.bcf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrarex.wnykqcnl.bcf.R;
import com.belrarex.wnykqcnl.bcf.widget.PalmTopBarView;

/**
 * An immutable holder whose only constructor is private, so every instance comes from bind.
 */
public final class FragmentBrandPickerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandHero;

  @NonNull
  public final RecyclerView brandRecyclerView;

  @NonNull
  public final TextView brandSubtitle;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ConstraintLayout calView;

  /**
   * Typed as a LinearLayout, so children added to it are laid out by LinearLayout rules.
   */
  @NonNull
  public final LinearLayout chipGroup;

  @NonNull
  public final HorizontalScrollView chipScrollView;

  @NonNull
  public final FrameLayout palmBottomBannerAd;

  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * PalmTopBarView belongs to this app; findChildViewById finds it like any framework view, but
   * the view in the layout must be this class or a subclass or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PalmTopBarView topBar;

  /**
   * Several parameters share a type, such as the two TextViews, so a swapped pair in the call from
   * bind would compile; keep both lists in the same order.
   */
  private FragmentBrandPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandHero, @NonNull RecyclerView brandRecyclerView,
      @NonNull TextView brandSubtitle, @NonNull TextView brandTitle,
      @NonNull ConstraintLayout calView, @NonNull LinearLayout chipGroup,
      @NonNull HorizontalScrollView chipScrollView, @NonNull FrameLayout palmBottomBannerAd,
      @NonNull AppCompatEditText searchEditText, @NonNull PalmTopBarView topBar) {
    this.rootView = rootView;
    this.brandHero = brandHero;
    this.brandRecyclerView = brandRecyclerView;
    this.brandSubtitle = brandSubtitle;
    this.brandTitle = brandTitle;
    this.calView = calView;
    this.chipGroup = chipGroup;
    this.chipScrollView = chipScrollView;
    this.palmBottomBannerAd = palmBottomBannerAd;
    this.searchEditText = searchEditText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so parent only supplies layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_brand_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id, then breaks out of this labeled block on a null result, skipping
    // the return so the throw below reports that id. For example, with brandHero present and
    // brandRecyclerView missing, the error names brandRecyclerView and the remaining eight views
    // are never searched.
    missingId: {
      id = R.id.brandHero;
      ImageView brandHero = ViewBindings.findChildViewById(rootView, id);
      if (brandHero == null) {
        break missingId;
      }

      id = R.id.brandRecyclerView;
      RecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.brandSubtitle;
      TextView brandSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (brandSubtitle == null) {
        break missingId;
      }

      id = R.id.brandTitle;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.calView;
      ConstraintLayout calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      LinearLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipScrollView;
      HorizontalScrollView chipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipScrollView == null) {
        break missingId;
      }

      id = R.id.palmBottomBannerAd;
      FrameLayout palmBottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (palmBottomBannerAd == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.topBar;
      PalmTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentBrandPickerBinding((ConstraintLayout) rootView, brandHero,
          brandRecyclerView, brandSubtitle, brandTitle, calView, chipGroup, chipScrollView,
          palmBottomBannerAd, searchEditText, topBar);
    }
    // Reached only through a break; getResourceName gives the full resource name of the first id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
