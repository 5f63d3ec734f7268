/*
 * Binds a header layout that holds one text view under a ConstraintLayout root, so callers can set
 * the header text through a typed field. Both inflate overloads end in bind, which throws if the
 * text view is absent.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class ViewHolderFavoriteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteHeaderTextView;

  private ViewHolderFavoriteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteHeaderTextView) {
    this.rootView = rootView;
    this.favoriteHeaderTextView = favoriteHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_favorite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderFavoriteHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block only routes a miss to the throw after it. When
    // favoriteHeaderTextView cannot be found, id still holds its resource id, and the message
    // names that id.
    missingId: {
      id = R.id.favoriteHeaderTextView;
      TextView favoriteHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeaderTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewHolderFavoriteHeaderBinding((ConstraintLayout) rootView,
          favoriteHeaderTextView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not known to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
