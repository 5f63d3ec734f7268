/*
 * Gives the map screen's code typed access to its layout: a root ConstraintLayout holding a
 * container layout, two floating action buttons, a banner image and the app's own SearchView.
 * inflate builds the view tree, and bind finds the five children by id in a fixed order. bind
 * builds the binding through the private constructor only when all five are present. A missing
 * child ends binding with a NullPointerException naming that view's resource.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sic.software.utastationsfinder.R;
import sic.software.utastationsfinder.ui.views.SearchView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutMapFragmentContainer;

  @NonNull
  public final FloatingActionButton idFloatingActionButtonFavorites;

  @NonNull
  public final FloatingActionButton idFloatingActionButtonPosition;

  @NonNull
  public final ImageView idImageViewBanner;

  /**
   * Typed as the app's SearchView class, so the view under R.id.searchView in the layout must be
   * that class or a subclass. Otherwise the cast of the lookup's result throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutMapFragmentContainer,
      @NonNull FloatingActionButton idFloatingActionButtonFavorites,
      @NonNull FloatingActionButton idFloatingActionButtonPosition,
      @NonNull ImageView idImageViewBanner, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.idConstraintLayoutMapFragmentContainer = idConstraintLayoutMapFragmentContainer;
    this.idFloatingActionButtonFavorites = idFloatingActionButtonFavorites;
    this.idFloatingActionButtonPosition = idFloatingActionButtonPosition;
    this.idImageViewBanner = idImageViewBanner;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching is done by hand below. As a result, the
    // returned value is always the inflated view, never the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each step sets id before its lookup, so a break carries the right id. Moving a lookup above
    // its id assignment would report the previous view instead.
    missingId: {
      id = R.id.id_constraint_layout_map_fragment_container;
      ConstraintLayout idConstraintLayoutMapFragmentContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.id_floating_action_button_favorites;
      FloatingActionButton idFloatingActionButtonFavorites =
          ViewBindings.findChildViewById(rootView, id);
      if (idFloatingActionButtonFavorites == null) {
        break missingId;
      }

      id = R.id.id_floating_action_button_position;
      FloatingActionButton idFloatingActionButtonPosition =
          ViewBindings.findChildViewById(rootView, id);
      if (idFloatingActionButtonPosition == null) {
        break missingId;
      }

      id = R.id.id_image_view_banner;
      ImageView idImageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewBanner == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a ConstraintLayout.
      return new FragmentMapBinding((ConstraintLayout) rootView,
          idConstraintLayoutMapFragmentContainer, idFloatingActionButtonFavorites,
          idFloatingActionButtonPosition, idImageViewBanner, searchView);
    }
    // Turns the numeric id into its resource name for a readable message. For example, when only
    // the search view is absent, the message ends in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
