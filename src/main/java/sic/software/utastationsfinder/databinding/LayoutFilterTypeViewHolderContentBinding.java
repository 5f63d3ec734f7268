/*
 * Binds the filter-type row content layout: a selection image, a symbol image and a title text
 * under a ConstraintLayout root. The inflate overloads build the view and delegate to bind. bind
 * checks the three IDs one by one and constructs the binding only when all resolve. The private
 * constructor stores the references unchanged, so each field of a returned binding refers to a
 * view in the tree.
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

public final class LayoutFilterTypeViewHolderContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and set once in the constructor, so the same views stay bound for the
   * instance's lifetime.
   */
  @NonNull
  public final ImageView idImageViewViewHolderFilterTypeSelection;

  @NonNull
  public final ImageView idImageViewViewHolderFilterTypeSymbol;

  @NonNull
  public final TextView idTextViewViewHolderFilterTypeContentTitle;

  private LayoutFilterTypeViewHolderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewViewHolderFilterTypeSelection,
      @NonNull ImageView idImageViewViewHolderFilterTypeSymbol,
      @NonNull TextView idTextViewViewHolderFilterTypeContentTitle) {
    this.rootView = rootView;
    this.idImageViewViewHolderFilterTypeSelection = idImageViewViewHolderFilterTypeSelection;
    this.idImageViewViewHolderFilterTypeSymbol = idImageViewViewHolderFilterTypeSymbol;
    this.idTextViewViewHolderFilterTypeContentTitle = idTextViewViewHolderFilterTypeContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTypeViewHolderContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTypeViewHolderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own top view. When attaching is requested, the
    // parent receives it through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_type_view_holder_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTypeViewHolderContentBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup. Since id is assigned before each search, the
    // reported ID is always the one that failed, for example the symbol image when only it is
    // missing.
    missingId: {
      id = R.id.id_image_view_view_holder_filter_type_selection;
      // The generic lookup result is cast to ImageView on assignment; a view of another type under
      // this ID throws ClassCastException before the null check.
      ImageView idImageViewViewHolderFilterTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewViewHolderFilterTypeSelection == null) {
        break missingId;
      }

      id = R.id.id_image_view_view_holder_filter_type_symbol;
      ImageView idImageViewViewHolderFilterTypeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewViewHolderFilterTypeSymbol == null) {
        break missingId;
      }

      id = R.id.id_text_view_view_holder_filter_type_content_title;
      TextView idTextViewViewHolderFilterTypeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewViewHolderFilterTypeContentTitle == null) {
        break missingId;
      }

      // All three views are present here. The root cast still requires a ConstraintLayout.
      return new LayoutFilterTypeViewHolderContentBinding((ConstraintLayout) rootView,
          idImageViewViewHolderFilterTypeSelection, idImageViewViewHolderFilterTypeSymbol,
          idTextViewViewHolderFilterTypeContentTitle);
    }
    // For example, a missing title yields a message ending in
    // id/id_text_view_view_holder_filter_type_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
