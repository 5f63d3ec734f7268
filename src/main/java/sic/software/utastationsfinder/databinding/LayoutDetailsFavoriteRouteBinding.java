/*
 * Gives typed access to the favorite and route controls of a details layout: two container views,
 * each with an image and a label. inflate builds the layout from its resource and passes the root
 * to bind. bind looks up the six children in a fixed order and constructs the binding, with the
 * root cast to ConstraintLayout, only when all are present. The first child not found ends binding
 * with a NullPointerException carrying that child's resource name.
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

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsFavoriteRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Typed as ConstraintLayout, so this button is a container view rather than a Button widget.
  @NonNull
  public final ConstraintLayout idButtonFavorite;

  @NonNull
  public final ConstraintLayout idButtonRoute;

  @NonNull
  public final ImageView idImageViewFavorite;

  @NonNull
  public final ImageView idImageViewRoute;

  @NonNull
  public final TextView idTextViewFavorite;

  @NonNull
  public final TextView idTextViewRoute;

  private LayoutDetailsFavoriteRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idButtonFavorite, @NonNull ConstraintLayout idButtonRoute,
      @NonNull ImageView idImageViewFavorite, @NonNull ImageView idImageViewRoute,
      @NonNull TextView idTextViewFavorite, @NonNull TextView idTextViewRoute) {
    this.rootView = rootView;
    this.idButtonFavorite = idButtonFavorite;
    this.idButtonRoute = idButtonRoute;
    this.idImageViewFavorite = idImageViewFavorite;
    this.idImageViewRoute = idImageViewRoute;
    this.idTextViewFavorite = idTextViewFavorite;
    this.idTextViewRoute = idTextViewRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_details_favorite_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFavoriteRouteBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order. If id_button_route and id_text_view_route were both
    // missing, only id_button_route, checked first, would appear in the exception.
    int id = R.id.id_button_favorite;
    missingId:
    {
      ConstraintLayout idButtonFavorite = ViewBindings.findChildViewById(rootView, id);
      if (idButtonFavorite == null) {
        break missingId;
      }

      id = R.id.id_button_route;
      ConstraintLayout idButtonRoute = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRoute == null) {
        break missingId;
      }

      id = R.id.id_image_view_favorite;
      ImageView idImageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavorite == null) {
        break missingId;
      }

      id = R.id.id_image_view_route;
      ImageView idImageViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRoute == null) {
        break missingId;
      }

      id = R.id.id_text_view_favorite;
      TextView idTextViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFavorite == null) {
        break missingId;
      }

      id = R.id.id_text_view_route;
      TextView idTextViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRoute == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all children were found.
      return new LayoutDetailsFavoriteRouteBinding((ConstraintLayout) rootView, idButtonFavorite,
          idButtonRoute, idImageViewFavorite, idImageViewRoute, idTextViewFavorite, idTextViewRoute);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
