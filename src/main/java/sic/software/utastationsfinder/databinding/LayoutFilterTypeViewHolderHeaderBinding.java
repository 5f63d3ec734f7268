/*
 * Inflates the layout_filter_type_view_holder_header resource and holds typed references to its
 * ConstraintLayout root, its two ImageViews and its one TextView, so callers read fields instead
 * of repeating view lookups. Both inflate overloads end in bind, which is also the entry point for
 * a view that is already inflated. bind resolves every child before calling the private
 * constructor, so an instance only exists with all four references set. The short inflate passes
 * no parent and does not attach, and the longer one adds the new root to the parent only when
 * asked.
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

public final class LayoutFilterTypeViewHolderHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, the accessor
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewViewHolderFilterTypeSelection;

  @NonNull
  public final ImageView idImageViewViewHolderFilterTypeSymbol;

  @NonNull
  public final TextView idTextViewViewHolderFilterTypeHeaderTitle;

  /**
   * Private so that bind is the only way in; it assigns without checks because bind has already
   * confirmed that each view is non-null.
   */
  private LayoutFilterTypeViewHolderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewViewHolderFilterTypeSelection,
      @NonNull ImageView idImageViewViewHolderFilterTypeSymbol,
      @NonNull TextView idTextViewViewHolderFilterTypeHeaderTitle) {
    this.rootView = rootView;
    this.idImageViewViewHolderFilterTypeSelection = idImageViewViewHolderFilterTypeSelection;
    this.idImageViewViewHolderFilterTypeSymbol = idImageViewViewHolderFilterTypeSymbol;
    this.idTextViewViewHolderFilterTypeHeaderTitle = idTextViewViewHolderFilterTypeHeaderTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static LayoutFilterTypeViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTypeViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach: the parent only supplies
    // layout params, and the addView below does the attaching, so inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_filter_type_view_holder_header, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTypeViewHolderHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so after a break it
      // names the first missing view: if the selection image is found but the symbol image is not,
      // id holds the symbol id.
      id = R.id.id_image_view_view_holder_filter_type_selection;
      ImageView idImageViewViewHolderFilterTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewViewHolderFilterTypeSelection == null) {
        break missingId;
      }

      id = R.id.id_image_view_view_holder_filter_type_symbol;
      ImageView idImageViewViewHolderFilterTypeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewViewHolderFilterTypeSymbol == null) {
        break missingId;
      }

      id = R.id.id_text_view_view_holder_filter_type_header_title;
      TextView idTextViewViewHolderFilterTypeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewViewHolderFilterTypeHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, after all child lookups succeeded.
      return new LayoutFilterTypeViewHolderHeaderBinding((ConstraintLayout) rootView,
          idImageViewViewHolderFilterTypeSelection, idImageViewViewHolderFilterTypeSymbol,
          idTextViewViewHolderFilterTypeHeaderTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/id_text_view_view_holder_filter_type_header_title when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
