/*
 * Wraps the fragment_list_sort layout, whose one required child is a RecyclerView, as a typed,
 * non-null field. The inflate overloads build the tree and hand its root to bind, which checks
 * that single child and wraps the root.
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

public final class FragmentListSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView idRecyclerViewListSort;

  private FragmentListSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecyclerViewListSort) {
    this.rootView = rootView;
    this.idRecyclerViewListSort = idRecyclerViewListSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root for bind; a true attach flag then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSortBinding bind(@NonNull View rootView) {
    // With one lookup there is no labelled block: the null check throws directly, and id already
    // names the only view that can be missing.
    int id = R.id.id_recycler_view_list_sort;
    RecyclerView idRecyclerViewListSort = ViewBindings.findChildViewById(rootView, id);
    if (idRecyclerViewListSort == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check passes; a root that is not a ConstraintLayout
    // fails here with ClassCastException.
    return new FragmentListSortBinding((ConstraintLayout) rootView, idRecyclerViewListSort);
  }
}
