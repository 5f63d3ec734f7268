/*
 * Binds the search layout's eight child views, five ImageViews and three TextViews, to typed,
 * non-null fields. Both inflate overloads end in bind, which resolves the eight ids one after
 * another in a fixed order and constructs the binding only after all eight are found. The first
 * null lookup stops the sequence and throws a NullPointerException carrying that id's resource
 * name. Later ids are then not checked, so a partly missing layout never yields an instance. The
 * root element must be a ConstraintLayout for bind's cast to succeed.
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

public final class ViewSearchBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, which is what a caller adds to a
   * hierarchy or passes to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewFavorite;

  @NonNull
  public final ImageView idImageViewRouteBottomDot;

  @NonNull
  public final ImageView idImageViewRouteLine;

  @NonNull
  public final ImageView idImageViewRouteTopDot;

  @NonNull
  public final ImageView idImageViewSearchIcon;

  @NonNull
  public final TextView idTextViewRadiusStation;

  @NonNull
  public final TextView idTextViewRouteDistanceTime;

  @NonNull
  public final TextView idTextViewRouteStartEnd;

  private ViewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewFavorite, @NonNull ImageView idImageViewRouteBottomDot,
      @NonNull ImageView idImageViewRouteLine, @NonNull ImageView idImageViewRouteTopDot,
      @NonNull ImageView idImageViewSearchIcon, @NonNull TextView idTextViewRadiusStation,
      @NonNull TextView idTextViewRouteDistanceTime,
      @NonNull TextView idTextViewRouteStartEnd) {
    this.rootView = rootView;
    this.idImageViewFavorite = idImageViewFavorite;
    this.idImageViewRouteBottomDot = idImageViewRouteBottomDot;
    this.idImageViewRouteLine = idImageViewRouteLine;
    this.idImageViewRouteTopDot = idImageViewRouteTopDot;
    this.idImageViewSearchIcon = idImageViewSearchIcon;
    this.idTextViewRadiusStation = idTextViewRadiusStation;
    this.idTextViewRouteDistanceTime = idTextViewRouteDistanceTime;
    this.idTextViewRouteStartEnd = idTextViewRouteStartEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root detached and without container layout params; the caller is responsible
    // for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root, which bind needs; passing the parent
    // in anyway gives the root layout params generated for that parent.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      // attachToParent=true with a null parent fails on this call, so true must be paired with a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return below, so nothing is built from a partial set of
    // views.
    missingId: {
      id = R.id.id_image_view_favorite;
      ImageView idImageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavorite == null) {
        break missingId;
      }

      id = R.id.id_image_view_route_bottom_dot;
      ImageView idImageViewRouteBottomDot = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRouteBottomDot == null) {
        break missingId;
      }

      id = R.id.id_image_view_route_line;
      ImageView idImageViewRouteLine = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRouteLine == null) {
        break missingId;
      }

      id = R.id.id_image_view_route_top_dot;
      ImageView idImageViewRouteTopDot = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRouteTopDot == null) {
        break missingId;
      }

      id = R.id.id_image_view_search_icon;
      ImageView idImageViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSearchIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_radius_station;
      TextView idTextViewRadiusStation = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRadiusStation == null) {
        break missingId;
      }

      id = R.id.id_text_view_route_distance_time;
      TextView idTextViewRouteDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRouteDistanceTime == null) {
        break missingId;
      }

      id = R.id.id_text_view_route_start_end;
      TextView idTextViewRouteStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRouteStartEnd == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and the ConstraintLayout cast
      // fails with ClassCastException if the layout root is of another type.
      return new ViewSearchBinding((ConstraintLayout) rootView, idImageViewFavorite,
          idImageViewRouteBottomDot, idImageViewRouteLine, idImageViewRouteTopDot,
          idImageViewSearchIcon, idTextViewRadiusStation, idTextViewRouteDistanceTime,
          idTextViewRouteStartEnd);
    }
    // Because lookups stop at the first failure, if both the search icon and the radius text were
    // missing, id would be the search icon's, since it is tried earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
