/*
 * Inflates layout_map_marker_origin_destination and binds three ImageViews found under its
 * ConstraintLayout root. Control flows from inflate to bind to the private constructor; bind is
 * public so an existing view tree of this layout can be wrapped too. The fields are final and
 * assigned once, so a binding keeps pointing at the views it was built with even if the tree is
 * changed later.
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

public final class LayoutMapMarkerOriginDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once construction finishes, because bind rejects any lookup
   * that returned null.
   */
  @NonNull
  public final ImageView idImageViewMapMarkerOriginDestinationIcon;

  @NonNull
  public final ImageView idImageViewMapMarkerOriginDestinationMarker;

  @NonNull
  public final ImageView idImageViewMapMarkerOriginDestinationMarkerOutline;

  /**
   * Stores the root and the three images unchanged; it has no checks of its own.
   */
  private LayoutMapMarkerOriginDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewMapMarkerOriginDestinationIcon,
      @NonNull ImageView idImageViewMapMarkerOriginDestinationMarker,
      @NonNull ImageView idImageViewMapMarkerOriginDestinationMarkerOutline) {
    this.rootView = rootView;
    this.idImageViewMapMarkerOriginDestinationIcon = idImageViewMapMarkerOriginDestinationIcon;
    this.idImageViewMapMarkerOriginDestinationMarker = idImageViewMapMarkerOriginDestinationMarker;
    this.idImageViewMapMarkerOriginDestinationMarkerOutline = idImageViewMapMarkerOriginDestinationMarkerOutline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerOriginDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflated root picks up that parent's layout params, whether or not
   * it is attached.
   */
  @NonNull
  public static LayoutMapMarkerOriginDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_marker_origin_destination, parent, false);
    // Adding after inflation, rather than through the inflater, lets this method return the
    // binding's own root instead of the parent; a true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerOriginDestinationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these ids must sit on
      // descendants of the root.
      id = R.id.id_image_view_map_marker_origin_destination_icon;
      ImageView idImageViewMapMarkerOriginDestinationIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewMapMarkerOriginDestinationIcon == null) {
        break missingId;
      }

      id = R.id.id_image_view_map_marker_origin_destination_marker;
      ImageView idImageViewMapMarkerOriginDestinationMarker = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewMapMarkerOriginDestinationMarker == null) {
        break missingId;
      }

      // Last check: reaching the return below means the icon, marker and outline were all found,
      // in that order.
      id = R.id.id_image_view_map_marker_origin_destination_marker_outline;
      ImageView idImageViewMapMarkerOriginDestinationMarkerOutline = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewMapMarkerOriginDestinationMarkerOutline == null) {
        break missingId;
      }

      return new LayoutMapMarkerOriginDestinationBinding((ConstraintLayout) rootView,
          idImageViewMapMarkerOriginDestinationIcon, idImageViewMapMarkerOriginDestinationMarker,
          idImageViewMapMarkerOriginDestinationMarkerOutline);
    }
    // Converts the stored int id to its resource name for the message; the error is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
