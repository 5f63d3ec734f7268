/*
 * Binds the main toolbar layout, whose root is itself a Toolbar, to typed fields for a
 * filter-select button, two image buttons, a logo image, a title text and an image button for
 * switching between map and list. The inflate overloads and bind share one path: inflate produces
 * the root, and bind looks up six children in a fixed order. bind either returns an instance with
 * every field set or throws, naming the first id it could not find. The seventh field holds the
 * root itself.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button idButtonToolbarSelectFilter;

  @NonNull
  public final ImageButton idImageButtonToolbarFilter;

  @NonNull
  public final ImageButton idImageButtonToolbarSideMenu;

  @NonNull
  public final ImageView idImageViewToolbarLogo;

  @NonNull
  public final TextView idTextViewToolbarTitle;

  @NonNull
  public final ImageButton idToggleButtonToolbarMapList;

  /**
   * Holds the same object as rootView, so idToolbar and getRoot() always return the same Toolbar.
   */
  @NonNull
  public final Toolbar idToolbar;

  private LayoutToolbarMainBinding(@NonNull Toolbar rootView,
      @NonNull Button idButtonToolbarSelectFilter,
      @NonNull ImageButton idImageButtonToolbarFilter,
      @NonNull ImageButton idImageButtonToolbarSideMenu,
      @NonNull ImageView idImageViewToolbarLogo, @NonNull TextView idTextViewToolbarTitle,
      @NonNull ImageButton idToggleButtonToolbarMapList, @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.idButtonToolbarSelectFilter = idButtonToolbarSelectFilter;
    this.idImageButtonToolbarFilter = idImageButtonToolbarFilter;
    this.idImageButtonToolbarSideMenu = idImageButtonToolbarSideMenu;
    this.idImageViewToolbarLogo = idImageViewToolbarLogo;
    this.idTextViewToolbarTitle = idTextViewToolbarTitle;
    this.idToggleButtonToolbarMapList = idToggleButtonToolbarMapList;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the toolbar root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because the inflater is always told not to
    // attach. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMainBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, each storing its id first, so a break leaves id on the first
    // view that is absent. For example, if the logo and the title are both missing, the first
    // three checks pass, the fourth breaks, and only the logo id is reported.
    missingId: {
      id = R.id.id_button_toolbar_select_filter;
      Button idButtonToolbarSelectFilter = ViewBindings.findChildViewById(rootView, id);
      if (idButtonToolbarSelectFilter == null) {
        break missingId;
      }

      id = R.id.id_image_button_toolbar_filter;
      ImageButton idImageButtonToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonToolbarFilter == null) {
        break missingId;
      }

      id = R.id.id_image_button_toolbar_side_menu;
      ImageButton idImageButtonToolbarSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonToolbarSideMenu == null) {
        break missingId;
      }

      id = R.id.id_image_view_toolbar_logo;
      ImageView idImageViewToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewToolbarLogo == null) {
        break missingId;
      }

      id = R.id.id_text_view_toolbar_title;
      TextView idTextViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.id_toggle_button_toolbar_map_list;
      ImageButton idToggleButtonToolbarMapList = ViewBindings.findChildViewById(rootView, id);
      if (idToggleButtonToolbarMapList == null) {
        break missingId;
      }

      // The toolbar is not searched for: the lookup helper searches beneath the root, so the root
      // is taken by cast instead. A root that is not a Toolbar throws ClassCastException here.
      Toolbar idToolbar = (Toolbar) rootView;

      // Both the first and the last constructor arguments are the root, which is why rootView and
      // idToolbar are the same object.
      return new LayoutToolbarMainBinding((Toolbar) rootView, idButtonToolbarSelectFilter,
          idImageButtonToolbarFilter, idImageButtonToolbarSideMenu, idImageViewToolbarLogo,
          idTextViewToolbarTitle, idToggleButtonToolbarMapList, idToolbar);
    }
    // Reached only through a break, so id is always the lookup that returned null; the name comes
    // back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
