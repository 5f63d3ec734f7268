/*
 * Binds the brand filter row layout: a ConstraintLayout root holding a check-mark image and a
 * title text. inflate creates the tree and passes it to bind, which requires both children to
 * exist and throws with the missing ID otherwise.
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

public final class LayoutFilterBrandViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewSelectedCheckMark;

  @NonNull
  public final TextView idTextViewFilterBrandTitle;

  private LayoutFilterBrandViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewSelectedCheckMark,
      @NonNull TextView idTextViewFilterBrandTitle) {
    this.rootView = rootView;
    this.idImageViewSelectedCheckMark = idImageViewSelectedCheckMark;
    this.idTextViewFilterBrandTitle = idTextViewFilterBrandTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBrandViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBrandViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The parent, when given, only shapes
    // layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.layout_filter_brand_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBrandViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so if the check mark is missing the exception names
    // id_image_view_selected_check_mark and the title is never searched for.
    missingId: {
      id = R.id.id_image_view_selected_check_mark;
      ImageView idImageViewSelectedCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSelectedCheckMark == null) {
        break missingId;
      }

      id = R.id.id_text_view_filter_brand_title;
      TextView idTextViewFilterBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFilterBrandTitle == null) {
        break missingId;
      }

      // Both views exist here. The cast still requires the root to be a ConstraintLayout.
      return new LayoutFilterBrandViewHolderBinding((ConstraintLayout) rootView,
          idImageViewSelectedCheckMark, idTextViewFilterBrandTitle);
    }
    // Produces a readable "package:id/name" form of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
