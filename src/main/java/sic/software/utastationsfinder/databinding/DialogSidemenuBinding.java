/*
 * Wraps the side menu dialog layout, a ConstraintLayout root with one RecyclerView, in typed
 * fields. inflate inflates the layout and passes its root to bind, which finds the RecyclerView by
 * id or throws if it is absent.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class DialogSidemenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  private DialogSidemenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecyclerView) {
    this.rootView = rootView;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSidemenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSidemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the view given to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_sidemenu, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSidemenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is one lookup, so a break always reports R.id.itemRecyclerView.
    missingId: {
      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogSidemenuBinding((ConstraintLayout) rootView, itemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
