/*
 * Turns the logout layout into a typed holder: the root ConstraintLayout plus four child views
 * found by id. inflate creates the views and hands them to bind. bind alone calls the private
 * constructor, so an instance exists only once all four lookups succeed; otherwise bind throws,
 * naming the first missing id.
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

public final class FragmentLogoutBinding implements ViewBinding {
  /**
   * getRoot returns this as is; it is the view passed to bind, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutLogout;

  @NonNull
  public final ImageView idImageViewLogoutIcon;

  @NonNull
  public final TextView idTextViewLogoutCancel;

  @NonNull
  public final TextView idTextViewLogoutLogout;

  /**
   * Stores references only and does no null checks, because bind has already made them.
   */
  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutLogout, @NonNull ImageView idImageViewLogoutIcon,
      @NonNull TextView idTextViewLogoutCancel, @NonNull TextView idTextViewLogoutLogout) {
    this.rootView = rootView;
    this.idConstraintLayoutLogout = idConstraintLayoutLogout;
    this.idImageViewLogoutIcon = idImageViewLogoutIcon;
    this.idTextViewLogoutCancel = idTextViewLogoutCancel;
    this.idTextViewLogoutLogout = idTextViewLogoutLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflate(inflater, null, false): the view is created detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, because addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after any attaching, so the views are looked up on the same root in both
    // branches.
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the listed order. The first null ends the block, and later views are not
      // searched.
      id = R.id.id_constraint_layout_logout;
      ConstraintLayout idConstraintLayoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutLogout == null) {
        break missingId;
      }

      id = R.id.id_image_view_logout_icon;
      ImageView idImageViewLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewLogoutIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_logout_cancel;
      TextView idTextViewLogoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewLogoutCancel == null) {
        break missingId;
      }

      id = R.id.id_text_view_logout_logout;
      TextView idTextViewLogoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewLogoutLogout == null) {
        break missingId;
      }

      return new FragmentLogoutBinding((ConstraintLayout) rootView, idConstraintLayoutLogout,
          idImageViewLogoutIcon, idTextViewLogoutCancel, idTextViewLogoutLogout);
    }
    // For example, with only the icon missing, id is R.id.id_image_view_logout_icon at the break,
    // and the message ends in id/id_image_view_logout_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
