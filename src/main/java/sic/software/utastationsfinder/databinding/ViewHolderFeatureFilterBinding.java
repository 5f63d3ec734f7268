/*
 * Holds typed references to the feature-filter row layout: a circle image, a large feature icon
 * and a title text. Either inflate overload ends in bind. bind resolves the three children by id
 * in order and builds the binding only if all three are present; otherwise it throws with the name
 * of the first missing id.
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

public final class ViewHolderFeatureFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewCircle;

  @NonNull
  public final ImageView idImageViewFeatureIconBig;

  @NonNull
  public final TextView idTextViewFeatureTitle;

  private ViewHolderFeatureFilterBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHolderFeatureFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied, and the root stays detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeatureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the row root rather than the parent; a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_holder_feature_filter, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeatureFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The cast assumes a ConstraintLayout root element in the layout; any other root fails here
      // with ClassCastException.
      return new ViewHolderFeatureFilterBinding((ConstraintLayout) rootView, idImageViewCircle,
          idImageViewFeatureIconBig, idTextViewFeatureTitle);
    }
    // If the circle is found but the big icon is not, id is still the big icon's id, and
    // getResourceName turns it into the package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
