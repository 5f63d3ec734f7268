/*
 * Gives typed, non-null handles to the five child views of the favorite-route row layout, so a row
 * holder reads them once instead of searching the view tree each time. Both inflate overloads lead
 * into bind, which looks up each child by id in a fixed order. bind either builds the instance or
 * throws on the first missing child, so every constructed instance has all five fields set. bind
 * also requires the layout root to be a ConstraintLayout, which getRoot then returns.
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

public final class ViewHolderFavoriteRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewFavoriteListRowDotBottom;

  @NonNull
  public final ImageView idImageViewFavoriteListRowDotTop;

  @NonNull
  public final ImageView idImageViewFavoriteListRowLine;

  @NonNull
  public final TextView idTextViewFavoriteListDetail;

  @NonNull
  public final TextView idTextViewFavoriteListTitle;

  private ViewHolderFavoriteRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewFavoriteListRowDotBottom,
      @NonNull ImageView idImageViewFavoriteListRowDotTop,
      @NonNull ImageView idImageViewFavoriteListRowLine,
      @NonNull TextView idTextViewFavoriteListDetail, @NonNull TextView idTextViewFavoriteListTitle) {
    this.rootView = rootView;
    this.idImageViewFavoriteListRowDotBottom = idImageViewFavoriteListRowDotBottom;
    this.idImageViewFavoriteListRowDotTop = idImageViewFavoriteListRowDotTop;
    this.idImageViewFavoriteListRowLine = idImageViewFavoriteListRowLine;
    this.idTextViewFavoriteListDetail = idTextViewFavoriteListDetail;
    this.idTextViewFavoriteListTitle = idTextViewFavoriteListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFavoriteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself, whereas true would
    // return the parent, which bind could not use; the parent is still passed so the root gets
    // layout params suited to it.
    View root = inflater.inflate(R.layout.view_holder_favorite_route, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFavoriteRouteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_image_view_favorite_list_row_dot_bottom;
      ImageView idImageViewFavoriteListRowDotBottom = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavoriteListRowDotBottom == null) {
        break missingId;
      }

      id = R.id.id_image_view_favorite_list_row_dot_top;
      ImageView idImageViewFavoriteListRowDotTop = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavoriteListRowDotTop == null) {
        break missingId;
      }

      id = R.id.id_image_view_favorite_list_row_line;
      ImageView idImageViewFavoriteListRowLine = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFavoriteListRowLine == null) {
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

      // The cast holds only if the layout's root element is a ConstraintLayout; any other root
      // type fails here with ClassCastException even though all five lookups succeeded.
      return new ViewHolderFavoriteRouteBinding((ConstraintLayout) rootView,
          idImageViewFavoriteListRowDotBottom, idImageViewFavoriteListRowDotTop,
          idImageViewFavoriteListRowLine, idTextViewFavoriteListDetail, idTextViewFavoriteListTitle);
    }
    // id still holds the value assigned just before the failing lookup: if the bottom dot is found
    // but the top dot is not, id is the top dot's id and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
