/*
 * Wraps the feature-header layout, whose only tracked child is a single header TextView, in a
 * binding object. inflate creates the tree and passes its root to bind. bind either finds that
 * TextView and returns the binding or throws a NullPointerException naming the missing id.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class ViewHolderFeatureHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureHeaderTextView;

  private ViewHolderFeatureHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureHeaderTextView) {
    this.rootView = rootView;
    this.featureHeaderTextView = featureHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFeatureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFeatureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflated root, not the parent, reaches bind; parent only
    // supplies layout params, and adding happens below when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_holder_feature_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFeatureHeaderBinding bind(@NonNull View rootView) {
    // The lookup breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.featureHeaderTextView;
      TextView featureHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureHeaderTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ViewHolderFeatureHeaderBinding((ConstraintLayout) rootView, featureHeaderTextView);
    }
    // This is reached only when the header lookup returned null, so id is always the header's id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
