/*
 * Holds direct references to the two image buttons and three text views of the
 * layout_details_header_single layout, which has a ConstraintLayout root. Callers get an instance
 * from either inflate method or from bind on a view they already have. Every route ends in bind,
 * which looks up each child by ID and either fills all five public fields or throws. After
 * construction the references never change, so getRoot and the fields keep returning the same
 * views.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutDetailsHeaderSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton idButtonClose;

  @NonNull
  public final ImageButton idButtonSlide;

  @NonNull
  public final TextView idTextViewAmountParkingPosition;

  @NonNull
  public final TextView idTextViewPetrolStationId;

  @NonNull
  public final TextView idTextViewPetrolStationTitle;

  private LayoutDetailsHeaderSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton idButtonClose, @NonNull ImageButton idButtonSlide,
      @NonNull TextView idTextViewAmountParkingPosition,
      @NonNull TextView idTextViewPetrolStationId,
      @NonNull TextView idTextViewPetrolStationTitle) {
    this.rootView = rootView;
    this.idButtonClose = idButtonClose;
    this.idButtonSlide = idButtonSlide;
    this.idTextViewAmountParkingPosition = idTextViewAmountParkingPosition;
    this.idTextViewPetrolStationId = idTextViewPetrolStationId;
    this.idTextViewPetrolStationTitle = idTextViewPetrolStationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsHeaderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout parameters from, so the root's
    // layout_ attributes take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsHeaderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // parent still supplies layout parameters. Attaching happens separately below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_details_header_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsHeaderSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // that was not found. If both buttons are missing, only id_button_close is reported.
    missingId: {
      id = R.id.id_button_close;
      ImageButton idButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (idButtonClose == null) {
        break missingId;
      }

      id = R.id.id_button_slide;
      ImageButton idButtonSlide = ViewBindings.findChildViewById(rootView, id);
      if (idButtonSlide == null) {
        break missingId;
      }

      id = R.id.id_text_view_amount_parking_position;
      TextView idTextViewAmountParkingPosition = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAmountParkingPosition == null) {
        break missingId;
      }

      id = R.id.id_text_view_petrol_station_id;
      TextView idTextViewPetrolStationId = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPetrolStationId == null) {
        break missingId;
      }

      id = R.id.id_text_view_petrol_station_title;
      TextView idTextViewPetrolStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPetrolStationTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new LayoutDetailsHeaderSingleBinding((ConstraintLayout) rootView, idButtonClose,
          idButtonSlide, idTextViewAmountParkingPosition, idTextViewPetrolStationId,
          idTextViewPetrolStationTitle);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, giving a message such
    // as "Missing required view with ID: <package>:id/id_button_slide".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
