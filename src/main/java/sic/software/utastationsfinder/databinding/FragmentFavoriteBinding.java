/*
 * Wraps the favorites fragment layout, a ConstraintLayout holding a title TextView, a RecyclerView
 * and a TextView for the empty case, in typed fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds the three children by id in order and builds the instance
 * only when all are present. Because the fields are final and bind returns a new object each call,
 * rebinding a different root does not change an existing instance.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteTitle;

  @NonNull
  public final RecyclerView idRecyclerViewFavorites;

  @NonNull
  public final TextView idTextViewFavoritesEmpty;

  /**
   * Private; bind is the sole caller and passes only views it has already null-checked.
   */
  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteTitle, @NonNull RecyclerView idRecyclerViewFavorites,
      @NonNull TextView idTextViewFavoritesEmpty) {
    this.rootView = rootView;
    this.favoriteTitle = favoriteTitle;
    this.idRecyclerViewFavorites = idRecyclerViewFavorites;
    this.idTextViewFavoritesEmpty = idTextViewFavoritesEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so the layout root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: title, RecyclerView, empty text. Since id is set before each search, a
    // break leaves the first absent one. If the RecyclerView is missing, id holds
    // R.id.id_recycler_view_favorites and the empty text is not looked up.
    missingId: {
      id = R.id.favoriteTitle;
      TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_favorites;
      RecyclerView idRecyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFavorites == null) {
        break missingId;
      }

      id = R.id.id_text_view_favorites_empty;
      TextView idTextViewFavoritesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFavoritesEmpty == null) {
        break missingId;
      }

      // ClassCastException is thrown if the root is not a ConstraintLayout.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, favoriteTitle,
          idRecyclerViewFavorites, idTextViewFavoritesEmpty);
    }
    // Maps the stored id to its resource name so the error identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
