/*
 * Binds the side-menu layout's close button, logo image and list to final fields. The views come
 * either from a fresh inflation of R.layout.fragment_side_menu or from an existing view passed to
 * bind. bind checks the three IDs in a fixed order and throws on the first one it cannot find, so
 * a returned binding never holds a null view.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton idImageButtonSideMenuClose;

  @NonNull
  public final ImageView idImageViewSideMenuLogo;

  @NonNull
  public final RecyclerView idRecyclerViewSideMenuList;

  private FragmentSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton idImageButtonSideMenuClose, @NonNull ImageView idImageViewSideMenuLogo,
      @NonNull RecyclerView idRecyclerViewSideMenuList) {
    this.rootView = rootView;
    this.idImageButtonSideMenuClose = idImageButtonSideMenuClose;
    this.idImageViewSideMenuLogo = idImageViewSideMenuLogo;
    this.idRecyclerViewSideMenuList = idRecyclerViewSideMenuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that addView below is the only attaching step, and only when
    // it is requested.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order: close button, logo, list. If only the list is absent, the first
    // two succeed and the break leaves id at R.id.id_recycler_view_side_menu_list, which the
    // message then names.
    missingId: {
      id = R.id.id_image_button_side_menu_close;
      ImageButton idImageButtonSideMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonSideMenuClose == null) {
        break missingId;
      }

      id = R.id.id_image_view_side_menu_logo;
      ImageView idImageViewSideMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSideMenuLogo == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_side_menu_list;
      RecyclerView idRecyclerViewSideMenuList = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewSideMenuList == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root, matching getRoot's return type.
      return new FragmentSideMenuBinding((ConstraintLayout) rootView, idImageButtonSideMenuClose,
          idImageViewSideMenuLogo, idRecyclerViewSideMenuList);
    }
    // getResourceName converts the numeric ID left by the break into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
