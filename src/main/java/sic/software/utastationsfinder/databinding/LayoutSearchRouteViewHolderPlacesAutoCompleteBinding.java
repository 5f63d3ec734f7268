/*
 * Holds typed references to a three-view row made of an icon, a detail text and a title text.
 * Either inflate overload inflates the row layout and hands the root to bind. bind checks the
 * children one at a time, in a fixed order, and either builds an instance whose fields are all set
 * or throws naming the first id it could not find. After that, callers fill the row through the
 * public fields and place it through getRoot.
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

public final class LayoutSearchRouteViewHolderPlacesAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewSearchRoutePlacesAutocompleteIcon;

  @NonNull
  public final TextView idTextViewSearchRoutePlacesAutocompleteDetail;

  @NonNull
  public final TextView idTextViewSearchRoutePlacesAutocompleteTitle;

  private LayoutSearchRouteViewHolderPlacesAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewSearchRoutePlacesAutocompleteIcon,
      @NonNull TextView idTextViewSearchRoutePlacesAutocompleteDetail,
      @NonNull TextView idTextViewSearchRoutePlacesAutocompleteTitle) {
    this.rootView = rootView;
    this.idImageViewSearchRoutePlacesAutocompleteIcon = idImageViewSearchRoutePlacesAutocompleteIcon;
    this.idTextViewSearchRoutePlacesAutocompleteDetail = idTextViewSearchRoutePlacesAutocompleteDetail;
    this.idTextViewSearchRoutePlacesAutocompleteTitle = idTextViewSearchRoutePlacesAutocompleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRouteViewHolderPlacesAutoCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRouteViewHolderPlacesAutoCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it always receives false. The explicit
    // addView below does the attaching, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_search_route_view_holder_places_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRouteViewHolderPlacesAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, then detail, then title, and the first failure ends the search. If both
    // the detail and the title are missing, only the detail id is reported, because id still holds
    // it when the break happens.
    missingId: {
      id = R.id.id_image_view_search_route_places_autocomplete_icon;
      ImageView idImageViewSearchRoutePlacesAutocompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSearchRoutePlacesAutocompleteIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_search_route_places_autocomplete_detail;
      TextView idTextViewSearchRoutePlacesAutocompleteDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSearchRoutePlacesAutocompleteDetail == null) {
        break missingId;
      }

      id = R.id.id_text_view_search_route_places_autocomplete_title;
      TextView idTextViewSearchRoutePlacesAutocompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSearchRoutePlacesAutocompleteTitle == null) {
        break missingId;
      }

      // All three views were found, so the only failure left is this cast, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutSearchRouteViewHolderPlacesAutoCompleteBinding((ConstraintLayout) rootView,
          idImageViewSearchRoutePlacesAutocompleteIcon, idTextViewSearchRoutePlacesAutocompleteDetail,
          idTextViewSearchRoutePlacesAutocompleteTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message. It throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
