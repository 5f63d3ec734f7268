/*
 * Binds the search layout: a title, a tabs container with radius and route tab labels, and a
 * ViewPager2, all under a root ConstraintLayout. Callers enter through inflate or bind. bind finds
 * all five children by id and only then calls the private constructor, so a returned binding never
 * holds a null view. The fields are final, and the class keeps no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import sic.software.utastationsfinder.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * radiusTab and routeTab are bound as plain TextViews; this binding sets no click handling on
   * them.
   */
  @NonNull
  public final TextView radiusTab;

  @NonNull
  public final TextView routeTab;

  @NonNull
  public final ConstraintLayout searchTabs;

  @NonNull
  public final TextView searchTitle;

  /**
   * The caller must set any adapter on this ViewPager2, because bind only finds the view.
   */
  @NonNull
  public final ViewPager2 searchViewPager;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView radiusTab,
      @NonNull TextView routeTab, @NonNull ConstraintLayout searchTabs,
      @NonNull TextView searchTitle, @NonNull ViewPager2 searchViewPager) {
    this.rootView = rootView;
    this.radiusTab = radiusTab;
    this.routeTab = routeTab;
    this.searchTabs = searchTabs;
    this.searchTitle = searchTitle;
    this.searchViewPager = searchViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.radiusTab;
      TextView radiusTab = ViewBindings.findChildViewById(rootView, id);
      if (radiusTab == null) {
        break missingId;
      }

      // If routeTab is missing, radiusTab has already been found, but the message names routeTab
      // only.
      id = R.id.routeTab;
      TextView routeTab = ViewBindings.findChildViewById(rootView, id);
      if (routeTab == null) {
        break missingId;
      }

      id = R.id.searchTabs;
      ConstraintLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      id = R.id.searchTitle;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, radiusTab, routeTab, searchTabs,
          searchTitle, searchViewPager);
    }
    // id still holds its last assigned value, which is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
