/*
 * Binds a filter recycler cell layout holding one image view and one text view under a
 * ConstraintLayout root. inflate creates the cell's view tree and passes it to bind. bind either
 * returns a binding with both views set or throws with the name of the missing ID.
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

public final class LayoutFilterRecyclerCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewFilterSelected;

  @NonNull
  public final TextView idTextViewFilterSelected;

  private LayoutFilterRecyclerCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewFilterSelected, @NonNull TextView idTextViewFilterSelected) {
    this.rootView = rootView;
    this.idImageViewFilterSelected = idImageViewFilterSelected;
    this.idTextViewFilterSelected = idTextViewFilterSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterRecyclerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the cell without a parent, so layout parameters from a parent are not applied at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterRecyclerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, so root is always the layout root. parent is needed only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_recycler_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterRecyclerCellBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched for, which names the
    // image view if both views are missing.
    missingId: {
      id = R.id.id_image_view_filter_selected;
      ImageView idImageViewFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFilterSelected == null) {
        break missingId;
      }

      id = R.id.id_text_view_filter_selected;
      TextView idTextViewFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFilterSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails the cast.
      return new LayoutFilterRecyclerCellBinding((ConstraintLayout) rootView,
          idImageViewFilterSelected, idTextViewFilterSelected);
    }
    // Converts the ID to its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
