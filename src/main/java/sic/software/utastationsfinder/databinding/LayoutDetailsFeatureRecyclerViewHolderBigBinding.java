/*
 * Binds the large feature item layout: a circle image, a feature icon and a title. inflate creates
 * the view tree from its resource and delegates to bind. bind finds the three children by ID under
 * the root and wraps them, together with the root, in one immutable holder. A missing child aborts
 * with a NullPointerException naming its ID, so a caller never receives a binding with null
 * fields.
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

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsFeatureRecyclerViewHolderBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewCircle;

  @NonNull
  public final ImageView idImageViewFeatureIconBig;

  @NonNull
  public final TextView idTextViewFeatureTitle;

  private LayoutDetailsFeatureRecyclerViewHolderBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewCircle, @NonNull ImageView idImageViewFeatureIconBig,
      @NonNull TextView idTextViewFeatureTitle) {
    this.rootView = rootView;
    this.idImageViewCircle = idImageViewCircle;
    this.idImageViewFeatureIconBig = idImageViewFeatureIconBig;
    this.idTextViewFeatureTitle = idTextViewFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderBigBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderBigBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when parent is given; with attachToParent true the code
    // adds it itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_details_feature_recycler_view_holder_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderBigBinding bind(@NonNull View rootView) {
    int id = R.id.id_image_view_circle;
    // The labeled block lets any failed lookup skip the return and fall through to the throw, with
    // id left at the ID of the view that was not found.
    missingId:
    {
      ImageView idImageViewCircle = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewCircle == null) {
        break missingId;
      }

      id = R.id.id_image_view_feature_icon_big;
      ImageView idImageViewFeatureIconBig = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFeatureIconBig == null) {
        break missingId;
      }

      id = R.id.id_text_view_feature_title;
      TextView idTextViewFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeatureTitle == null) {
        break missingId;
      }

      return new LayoutDetailsFeatureRecyclerViewHolderBigBinding((ConstraintLayout) rootView,
          idImageViewCircle, idImageViewFeatureIconBig, idTextViewFeatureTitle);
    }
    // The String local and the block label share the name missingId without conflict, since Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
