/*
 * Binds the favorite-station row layout to typed fields: a PriceView, an icon ImageView, and two
 * TextViews for title and detail. The inflate overloads create the view tree and hand its root to
 * bind, which finds each child by id and throws a NullPointerException naming the first one
 * absent. Any instance returned therefore has all four children and a ConstraintLayout root.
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
import sic.software.utastationsfinder.ui.views.PriceView;

public final class ViewHolderFavoriteStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PriceView favoritePriceView;

  @NonNull
  public final ImageView idImageViewFavoriteListRowIcon;

  @NonNull
  public final TextView idTextViewFavoriteListDetail;

  @NonNull
  public final TextView idTextViewFavoriteListTitle;

  private ViewHolderFavoriteStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceView favoritePriceView, @NonNull ImageView idImageViewFavoriteListRowIcon,
      @NonNull TextView idTextViewFavoriteListDetail, @NonNull TextView idTextViewFavoriteListTitle) {
    this.rootView = rootView;
    this.favoritePriceView = favoritePriceView;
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
  public static ViewHolderFavoriteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFavoriteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach must be false so that the inflated root is returned; the parent is passed only so the
    // root's layout params match it, and attaching, if requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.view_holder_favorite_station, parent, false);
    if (attachToParent) {
      // This is called on parent directly, so attachToParent=true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFavoriteStationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.favoritePriceView;
      // The result is assigned to the app's own PriceView type, so a view of any other type under
      // this id would fail that assignment's cast.
      PriceView favoritePriceView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePriceView == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout is a precondition on the layout's root element; a different
      // root type throws ClassCastException.
      return new ViewHolderFavoriteStationBinding((ConstraintLayout) rootView, favoritePriceView,
          idImageViewFavoriteListRowIcon, idTextViewFavoriteListDetail, idTextViewFavoriteListTitle);
    }
    // id names the failing lookup: when the price view and icon exist but the detail text does
    // not, the message ends with the detail view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
