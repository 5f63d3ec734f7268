/*
 * Inflates layout_map_search_bar and exposes its root plus eight child views: five ImageViews and
 * three TextViews. Unlike the other children, idConstraintLayoutMapSearchBar is not looked up;
 * bind casts the root itself, so that field and getRoot return the same object. Both inflate
 * overloads funnel into bind, which either returns a fully populated binding or throws, naming the
 * first child id it could not find.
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

public final class LayoutMapSearchBarBinding implements ViewBinding {
  /**
   * Same object as idConstraintLayoutMapSearchBar; this field stays private and is reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view directly rather than by lookup, since findChildViewById searches only
   * below the root and would not return the root itself.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutMapSearchBar;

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

  /**
   * Receives rootView twice, once as the root and once as the search bar container, plus the eight
   * looked-up views.
   */
  private LayoutMapSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutMapSearchBar,
      @NonNull ImageView idImageViewFavorite, @NonNull ImageView idImageViewRouteBottomDot,
      @NonNull ImageView idImageViewRouteLine, @NonNull ImageView idImageViewRouteTopDot,
      @NonNull ImageView idImageViewSearchIcon, @NonNull TextView idTextViewRadiusStation,
      @NonNull TextView idTextViewRouteDistanceTime, @NonNull TextView idTextViewRouteStartEnd) {
    this.rootView = rootView;
    this.idConstraintLayoutMapSearchBar = idConstraintLayoutMapSearchBar;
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

  /**
   * Convenience form with no parent; the returned root is unattached and has no parent-supplied
   * layout params.
   */
  @NonNull
  public static LayoutMapSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the search bar
    // root in both cases.
    View root = inflater.inflate(R.layout.layout_map_search_bar, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSearchBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout idConstraintLayoutMapSearchBar = (ConstraintLayout) rootView;

      // From here each child is resolved in turn; id always holds the one being checked when a
      // break occurs.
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

      // The last lookup; a layout lacking only this TextView still fails the whole bind after the
      // seven earlier views were found.
      id = R.id.id_text_view_route_start_end;
      TextView idTextViewRouteStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRouteStartEnd == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same reference already held in
      // idConstraintLayoutMapSearchBar.
      return new LayoutMapSearchBarBinding((ConstraintLayout) rootView,
          idConstraintLayoutMapSearchBar, idImageViewFavorite, idImageViewRouteBottomDot,
          idImageViewRouteLine, idImageViewRouteTopDot, idImageViewSearchIcon,
          idTextViewRadiusStation, idTextViewRouteDistanceTime, idTextViewRouteStartEnd);
    }
    // The missing-view message is built from the resource name, for example one ending in
    // id/id_image_view_favorite when the favorite icon is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
