/*
 * Binds a side-menu row layout with an arrow image and an entry text under a ConstraintLayout
 * root. Rows come from either inflate overload, which both hand the root to bind, or from bind
 * called directly. bind resolves the two children in order and either builds an instance with both
 * set or throws, naming the id that was missing.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutSideMenuRecyclerViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewSideMenuListEntryArrow;

  @NonNull
  public final TextView idTextViewSideMenuListEntry;

  private LayoutSideMenuRecyclerViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewSideMenuListEntryArrow,
      @NonNull TextView idTextViewSideMenuListEntry) {
    this.rootView = rootView;
    this.idImageViewSideMenuListEntryArrow = idImageViewSideMenuListEntryArrow;
    this.idTextViewSideMenuListEntry = idTextViewSideMenuListEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSideMenuRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideMenuRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, with the parent used only for layout params.
    // addView then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_side_menu_recycler_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideMenuRecyclerViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the code after the block knows which lookup failed.
    // With the arrow image absent, the first check breaks and the text view is never searched.
    missingId: {
      id = R.id.id_image_view_side_menu_list_entry_arrow;
      ImageView idImageViewSideMenuListEntryArrow = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSideMenuListEntryArrow == null) {
        break missingId;
      }

      id = R.id.id_text_view_side_menu_list_entry;
      TextView idTextViewSideMenuListEntry = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSideMenuListEntry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though both children
      // were found.
      return new LayoutSideMenuRecyclerViewHolderBinding((ConstraintLayout) rootView,
          idImageViewSideMenuListEntryArrow, idTextViewSideMenuListEntry);
    }
    // getResourceName gives the full package:type/entry name of the failed id; an id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
