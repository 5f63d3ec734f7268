/*
 * Wraps the home screen layout, whose root is a DrawerLayout. It exposes the drawer, its
 * navigation view, a toolbar layout, three image views, a sliding panel and a pager as typed,
 * non-null fields. Construction runs through bind, which takes the drawer straight from the root
 * and finds the seven other views by id before calling the private constructor. Here getRoot
 * returns a DrawerLayout, and the root is reachable through two fields.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import sic.software.utastationsfinder.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, not a separate child; both names refer to the layout root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView filterImageView;

  @NonNull
  public final ImageView mapListToggleImageView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ImageView sideMenuImageView;

  @NonNull
  public final SlidingUpPanelLayout slideUpPanel;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The pager is handed over without an adapter; pages appear only once the owning screen sets
   * one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView filterImageView, @NonNull ImageView mapListToggleImageView,
      @NonNull NavigationView navigation, @NonNull ImageView sideMenuImageView,
      @NonNull SlidingUpPanelLayout slideUpPanel, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.filterImageView = filterImageView;
    this.mapListToggleImageView = mapListToggleImageView;
    this.navigation = navigation;
    this.sideMenuImageView = sideMenuImageView;
    this.slideUpPanel = slideUpPanel;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters; leaving it unattached ensures
    // bind gets the DrawerLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the drawer is the root itself. This cast runs before any child
      // lookup, so a root of another type fails with ClassCastException before any missing child
      // is reported, and drawerLayout can never be null.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.filterImageView;
      ImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterImageView == null) {
        break missingId;
      }

      id = R.id.mapListToggleImageView;
      ImageView mapListToggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapListToggleImageView == null) {
        break missingId;
      }

      id = R.id.navigation;
      // findChildViewById searches only below the root, so each of these views must be a
      // descendant of the drawer, at any depth.
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.sideMenuImageView;
      ImageView sideMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuImageView == null) {
        break missingId;
      }

      id = R.id.slideUpPanel;
      SlidingUpPanelLayout slideUpPanel = ViewBindings.findChildViewById(rootView, id);
      if (slideUpPanel == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout; this second cast cannot fail,
      // since the same cast already succeeded above.
      return new FragmentHomeBinding((DrawerLayout) rootView, drawerLayout, filterImageView,
          mapListToggleImageView, navigation, sideMenuImageView, slideUpPanel, toolbarLayout,
          viewPager);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
