/*
 * Binds the layout_map_marker_station resource: after inflation, bind resolves seven children
 * (four ImageViews, a Space and two TextViews) and stores them in public final fields next to the
 * private root. inflate only creates the tree and delegates to bind, so both paths share the same
 * checks and the same error. Lookups stop at the first absent id, so a layout missing several
 * views reports only the earliest in bind's order.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutMapMarkerStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewPin;

  @NonNull
  public final ImageView idImageViewPinOutline;

  @NonNull
  public final ImageView idImageViewPinSelected;

  @NonNull
  public final ImageView idImageViewStationIcon;

  /**
   * The Space comes from androidx.legacy.widget, not android.widget, so the view under this id
   * must be of that class for the typed lookup to assign.
   */
  @NonNull
  public final Space idSpaceSeperator;

  @NonNull
  public final TextView idTextViewDistance;

  @NonNull
  public final TextView idTextViewPrice;

  /**
   * Private; its seven view arguments are exactly what bind found, passed in declaration order.
   */
  private LayoutMapMarkerStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewPin, @NonNull ImageView idImageViewPinOutline,
      @NonNull ImageView idImageViewPinSelected, @NonNull ImageView idImageViewStationIcon,
      @NonNull Space idSpaceSeperator, @NonNull TextView idTextViewDistance,
      @NonNull TextView idTextViewPrice) {
    this.rootView = rootView;
    this.idImageViewPin = idImageViewPin;
    this.idImageViewPinOutline = idImageViewPinOutline;
    this.idImageViewPinSelected = idImageViewPinSelected;
    this.idImageViewStationIcon = idImageViewStationIcon;
    this.idSpaceSeperator = idSpaceSeperator;
    this.idTextViewDistance = idTextViewDistance;
    this.idTextViewPrice = idTextViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached marker tree with no parent layout params.
   */
  @NonNull
  public static LayoutMapMarkerStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_map_marker_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerStationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Order matters only for error reporting: with both the pin and the price missing, id stays
      // at id_image_view_pin because the first break ends the block.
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

      id = R.id.id_image_view_pin_selected;
      ImageView idImageViewPinSelected = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewPinSelected == null) {
        break missingId;
      }

      id = R.id.id_image_view_station_icon;
      ImageView idImageViewStationIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewStationIcon == null) {
        break missingId;
      }

      id = R.id.id_space_seperator;
      // Typed as the legacy Space, so a view of another class under this id fails with
      // ClassCastException on assignment instead of yielding null.
      Space idSpaceSeperator = ViewBindings.findChildViewById(rootView, id);
      if (idSpaceSeperator == null) {
        break missingId;
      }

      id = R.id.id_text_view_distance;
      TextView idTextViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDistance == null) {
        break missingId;
      }

      id = R.id.id_text_view_price;
      TextView idTextViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPrice == null) {
        break missingId;
      }

      // Casting rootView here assumes a ConstraintLayout root, matching the declared field type.
      return new LayoutMapMarkerStationBinding((ConstraintLayout) rootView, idImageViewPin,
          idImageViewPinOutline, idImageViewPinSelected, idImageViewStationIcon, idSpaceSeperator,
          idTextViewDistance, idTextViewPrice);
    }
    // Only the first missing view reaches this message, for example one ending in
    // id/id_text_view_price when only the price text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
