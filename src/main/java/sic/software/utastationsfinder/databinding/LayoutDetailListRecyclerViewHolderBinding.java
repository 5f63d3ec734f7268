/*
 * Holds the seven views of one station-list row: title, price, tax type, distance, timestamp, a
 * chevron image and a map button. A row is built by inflating
 * R.layout.layout_detail_list_recycler_view_holder and passing it to bind. bind checks the seven
 * IDs one by one and constructs the binding only when all are present. Callers can then set row
 * contents through the public fields without further lookups.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

/**
 * Every field is final and non-null once built, so the same instance can be reused to refresh a
 * row's contents without searching again.
 */
public final class LayoutDetailListRecyclerViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewStationListChevron;

  @NonNull
  public final TextView idTextViewStationListDistance;

  @NonNull
  public final TextView idTextViewStationListPrice;

  @NonNull
  public final TextView idTextViewStationListTaxType;

  @NonNull
  public final TextView idTextViewStationListTimestamp;

  @NonNull
  public final TextView idTextViewStationListTitle;

  @NonNull
  public final ImageButton mapImageButton;

  private LayoutDetailListRecyclerViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewStationListChevron,
      @NonNull TextView idTextViewStationListDistance, @NonNull TextView idTextViewStationListPrice,
      @NonNull TextView idTextViewStationListTaxType,
      @NonNull TextView idTextViewStationListTimestamp,
      @NonNull TextView idTextViewStationListTitle, @NonNull ImageButton mapImageButton) {
    this.rootView = rootView;
    this.idImageViewStationListChevron = idImageViewStationListChevron;
    this.idTextViewStationListDistance = idTextViewStationListDistance;
    this.idTextViewStationListPrice = idTextViewStationListPrice;
    this.idTextViewStationListTaxType = idTextViewStationListTaxType;
    this.idTextViewStationListTimestamp = idTextViewStationListTimestamp;
    this.idTextViewStationListTitle = idTextViewStationListTitle;
    this.mapImageButton = mapImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailListRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailListRecyclerViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the row take layout parameters from
    // the parent without being added to it. That leaves adding to the caller, or to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.layout_detail_list_recycler_view_holder, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailListRecyclerViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks follow the order chevron, distance, price, tax type, timestamp, title, map
    // button. If the timestamp view is absent, four lookups succeed, the fifth breaks with id set
    // to R.id.id_text_view_station_list_timestamp, and title and map button are not searched.
    missingId: {
      id = R.id.id_image_view_station_list_chevron;
      ImageView idImageViewStationListChevron = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewStationListChevron == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_distance;
      TextView idTextViewStationListDistance = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListDistance == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_price;
      TextView idTextViewStationListPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListPrice == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_tax_type;
      TextView idTextViewStationListTaxType = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListTaxType == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_timestamp;
      TextView idTextViewStationListTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListTimestamp == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_title;
      TextView idTextViewStationListTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListTitle == null) {
        break missingId;
      }

      id = R.id.mapImageButton;
      ImageButton mapImageButton = ViewBindings.findChildViewById(rootView, id);
      if (mapImageButton == null) {
        break missingId;
      }

      // All seven locals are non-null here, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new LayoutDetailListRecyclerViewHolderBinding((ConstraintLayout) rootView,
          idImageViewStationListChevron, idTextViewStationListDistance, idTextViewStationListPrice,
          idTextViewStationListTaxType, idTextViewStationListTimestamp,
          idTextViewStationListTitle, mapImageButton);
    }
    // Only the first absent view is reported; any others are not, because the search stops at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
