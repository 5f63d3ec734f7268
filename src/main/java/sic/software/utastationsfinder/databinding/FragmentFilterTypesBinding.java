/*
 * Wraps the type selection layout, exposing its type list and title as typed, non-null fields so
 * callers avoid id lookups. Creation always ends in bind. The inflate overloads build the tree
 * from fragment_filter_types and pass its root there, and bind either returns a complete holder or
 * throws.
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

public final class FragmentFilterTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed without an adapter or layout manager; whoever owns the screen must supply both.
   */
  @NonNull
  public final RecyclerView idRecyclerViewFilterTypes;

  @NonNull
  public final TextView typesTitle;

  private FragmentFilterTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecyclerViewFilterTypes, @NonNull TextView typesTitle) {
    this.rootView = rootView;
    this.idRecyclerViewFilterTypes = idRecyclerViewFilterTypes;
    this.typesTitle = typesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater has no container to build the root's layout parameters
    // for, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_types, parent, false);
    // addView is called on the parent unconditionally inside this branch, so a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTypesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first; a null result breaks out with id naming that view, and the
    // list is checked before the title.
    missingId: {
      id = R.id.id_recycler_view_filter_types;
      RecyclerView idRecyclerViewFilterTypes = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFilterTypes == null) {
        break missingId;
      }

      id = R.id.typesTitle;
      TextView typesTitle = ViewBindings.findChildViewById(rootView, id);
      if (typesTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentFilterTypesBinding((ConstraintLayout) rootView, idRecyclerViewFilterTypes,
          typesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
