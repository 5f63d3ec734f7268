/*
 * Binds a list row made of an icon image, a detail text and a title text under a ConstraintLayout
 * root. Rows come from either inflate overload or from bind on a root inflated elsewhere. bind
 * checks the three children in order and gives back either a fully populated instance or an
 * exception naming the first id it could not find. Callers then set the row's content through the
 * public fields and add it to a container through getRoot.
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

public final class ViewHolderFavoriteRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewFavoriteListRowIcon;

  @NonNull
  public final TextView idTextViewFavoriteListDetail;

  @NonNull
  public final TextView idTextViewFavoriteListTitle;

  private ViewHolderFavoriteRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewFavoriteListRowIcon,
      @NonNull TextView idTextViewFavoriteListDetail,
      @NonNull TextView idTextViewFavoriteListTitle) {
    this.rootView = rootView;
    this.idImageViewFavoriteListRowIcon = idImageViewFavoriteListRowIcon;
    this.idTextViewFavoriteListDetail = idTextViewFavoriteListDetail;
    this.idTextViewFavoriteListTitle = idTextViewFavoriteListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFavoriteRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFavoriteRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent supplies layout params, and addView does
    // the attaching, which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_favorite_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFavoriteRadiusBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, detail, title, and the first null ends the search with id pointing at it.
    // A row missing only the icon reports the icon id and never searches for the two text views.
    missingId: {
      id = R.id.id_image_view_favorite_list_row_icon;
      ImageView idImageViewFavoriteListRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavoriteListRowIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_favorite_list_detail;
      TextView idTextViewFavoriteListDetail = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFavoriteListDetail == null) {
        break missingId;
      }

      id = R.id.id_text_view_favorite_list_title;
      TextView idTextViewFavoriteListTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFavoriteListTitle == null) {
        break missingId;
      }

      // Only here are all three children known to be present; the root cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewHolderFavoriteRadiusBinding((ConstraintLayout) rootView,
          idImageViewFavoriteListRowIcon, idTextViewFavoriteListDetail, idTextViewFavoriteListTitle);
    }
    // The numeric id becomes its full resource name for the exception message; an id the resources
    // do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
