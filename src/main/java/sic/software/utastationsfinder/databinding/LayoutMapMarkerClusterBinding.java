/*
 * Wraps the layout_map_marker_cluster resource: it inflates or accepts the root and pulls out two
 * ImageViews and one TextView by id into public final fields. The inflate overloads create the
 * view tree and hand it to bind, while bind can also be called on a tree built elsewhere. In both
 * paths the object is created only after all three children are found; otherwise a
 * NullPointerException names the first one missing.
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

public final class LayoutMapMarkerClusterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewPin;

  @NonNull
  public final ImageView idImageViewPinOutline;

  @NonNull
  public final TextView idTextViewStationCount;

  /**
   * Called only from bind, after each lookup returned non-null.
   */
  private LayoutMapMarkerClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewPin, @NonNull ImageView idImageViewPinOutline,
      @NonNull TextView idTextViewStationCount) {
    this.rootView = rootView;
    this.idImageViewPin = idImageViewPin;
    this.idImageViewPinOutline = idImageViewPinOutline;
    this.idTextViewStationCount = idTextViewStationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no layout params from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the marker root itself; attaching is done below, and
    // only on request.
    View root = inflater.inflate(R.layout.layout_map_marker_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerClusterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Checked first, so when both pin images are absent the error names id_image_view_pin, not
      // the outline.
      id = R.id.id_image_view_pin;
      ImageView idImageViewPin = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewPin == null) {
        break missingId;
      }

      id = R.id.id_image_view_pin_outline;
      ImageView idImageViewPinOutline = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewPinOutline == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_count;
      TextView idTextViewStationCount = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationCount == null) {
        break missingId;
      }

      return new LayoutMapMarkerClusterBinding((ConstraintLayout) rootView, idImageViewPin,
          idImageViewPinOutline, idTextViewStationCount);
    }
    // Reached only by a break, with id left at the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
