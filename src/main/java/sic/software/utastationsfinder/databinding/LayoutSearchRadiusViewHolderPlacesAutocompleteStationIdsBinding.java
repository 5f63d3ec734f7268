/*
 * Inflates layout_search_radius_view_holder_places_autocomplete_station_ids and binds three
 * children, an ImageView and two TextViews, stored in public final fields alongside the private
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which is the single place
 * where ids are resolved and the missing-view error is raised. An instance therefore always
 * carries four non-null references, fixed at construction.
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

public final class LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other view fields, assigned once in the constructor and never null afterwards.
   */
  @NonNull
  public final ImageView idImageViewRadiusSearchViewHolder;

  @NonNull
  public final TextView idTextViewRadiusSearchViewHolderDetail;

  @NonNull
  public final TextView idTextViewRadiusSearchViewHolderTitle;

  /**
   * Private; bind is the only caller and passes the root, image, detail text and title text in
   * that order.
   */
  private LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewRadiusSearchViewHolder,
      @NonNull TextView idTextViewRadiusSearchViewHolderDetail,
      @NonNull TextView idTextViewRadiusSearchViewHolderTitle) {
    this.rootView = rootView;
    this.idImageViewRadiusSearchViewHolder = idImageViewRadiusSearchViewHolder;
    this.idTextViewRadiusSearchViewHolderDetail = idTextViewRadiusSearchViewHolderDetail;
    this.idTextViewRadiusSearchViewHolderTitle = idTextViewRadiusSearchViewHolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller decides where the root goes.
   */
  @NonNull
  public static LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value returned is always this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_search_radius_view_holder_places_autocomplete_station_ids, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding bind(
      @NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run image, detail, title; this order decides which id the error names when several
      // are absent.
      id = R.id.id_image_view_radius_search_view_holder;
      ImageView idImageViewRadiusSearchViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRadiusSearchViewHolder == null) {
        break missingId;
      }

      id = R.id.id_text_view_radius_search_view_holder_detail;
      TextView idTextViewRadiusSearchViewHolderDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRadiusSearchViewHolderDetail == null) {
        break missingId;
      }

      // The title is checked after the detail text, so a layout missing both reports the detail
      // id.
      id = R.id.id_text_view_radius_search_view_holder_title;
      TextView idTextViewRadiusSearchViewHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRadiusSearchViewHolderTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException at
      // this point.
      return new LayoutSearchRadiusViewHolderPlacesAutocompleteStationIdsBinding(
          (ConstraintLayout) rootView, idImageViewRadiusSearchViewHolder,
          idTextViewRadiusSearchViewHolderDetail, idTextViewRadiusSearchViewHolderTitle);
    }
    // Maps the failing int id to its resource name, for example one ending in
    // id/id_text_view_radius_search_view_holder_title, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
