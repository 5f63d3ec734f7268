/*
 * Binds the small feature item layout, whose only named child is one icon image. inflate turns the
 * layout resource into views and hands the root to bind. bind finds that icon by ID and returns a
 * binding holding it and the root cast to ConstraintLayout. If the icon is absent, bind throws a
 * NullPointerException with its resource name.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsFeatureRecyclerViewHolderSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Always non-null once constructed, because bind throws instead of building the object when this
  // lookup returns null.
  @NonNull
  public final ImageView idImageViewFeatureIconSmall;

  private LayoutDetailsFeatureRecyclerViewHolderSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewFeatureIconSmall) {
    this.rootView = rootView;
    this.idImageViewFeatureIconSmall = idImageViewFeatureIconSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root receive layout parameters suited to
    // that container without being added to it yet.
    View root = inflater.inflate(R.layout.layout_details_feature_recycler_view_holder_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFeatureRecyclerViewHolderSmallBinding bind(@NonNull View rootView) {
    int id = R.id.id_image_view_feature_icon_small;
    missingId:
    {
      ImageView idImageViewFeatureIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFeatureIconSmall == null) {
        break missingId;
      }

      return new LayoutDetailsFeatureRecyclerViewHolderSmallBinding((ConstraintLayout) rootView,
          idImageViewFeatureIconSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
