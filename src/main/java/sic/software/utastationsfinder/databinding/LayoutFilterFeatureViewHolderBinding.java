/*
 * Binds the feature filter row layout, which has two image views (a circle and a large icon) and a
 * title text under a ConstraintLayout root. Both inflate overloads create the view and call bind.
 * bind resolves the three IDs in order and returns a binding only when all are present, otherwise
 * it throws naming the first missing one.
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

public final class LayoutFilterFeatureViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewCircle;

  @NonNull
  public final ImageView idImageViewFeatureIconBig;

  @NonNull
  public final TextView idTextViewFeatureTitle;

  private LayoutFilterFeatureViewHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFilterFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterFeatureViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching to parent happens only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_filter_feature_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterFeatureViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The circle is checked first, then the big icon, then the title. A break leaves id at the ID
    // of the first view that is absent.
    missingId: {
      id = R.id.id_image_view_circle;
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

      // Reached only after all three views were found. It fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutFilterFeatureViewHolderBinding((ConstraintLayout) rootView, idImageViewCircle,
          idImageViewFeatureIconBig, idTextViewFeatureTitle);
    }
    // For example, a missing title gives "Missing required view with ID:
    // <package>:id/id_text_view_feature_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
