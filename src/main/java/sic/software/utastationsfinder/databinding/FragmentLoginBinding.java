/*
 * Wraps the login layout in a typed holder: the root ConstraintLayout plus six child views found
 * by id. Callers go through inflate or bind, because the constructor is private. inflate creates
 * the views and hands the root to bind. bind either returns a binding with every field non-null or
 * throws on the first view it cannot find.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor. Because bind checks every lookup
   * before constructing, the field is non-null on any instance that exists.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutLogin;

  @NonNull
  public final EditText idEditTextLoginPassword;

  @NonNull
  public final EditText idEditTextLoginUsername;

  @NonNull
  public final ImageView idImageViewLoginIcon;

  @NonNull
  public final TextView idTextViewLoginCancel;

  @NonNull
  public final TextView idTextViewLoginLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutLogin,
      @NonNull EditText idEditTextLoginPassword, @NonNull EditText idEditTextLoginUsername,
      @NonNull ImageView idImageViewLoginIcon, @NonNull TextView idTextViewLoginCancel,
      @NonNull TextView idTextViewLoginLogin) {
    this.rootView = rootView;
    this.idConstraintLayoutLogin = idConstraintLayoutLogin;
    this.idEditTextLoginPassword = idEditTextLoginPassword;
    this.idEditTextLoginUsername = idEditTextLoginUsername;
    this.idImageViewLoginIcon = idImageViewLoginIcon;
    this.idTextViewLoginCancel = idTextViewLoginCancel;
    this.idTextViewLoginLogin = idTextViewLoginLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout params declared on the root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is always false. When
    // attaching is asked for, it happens on the next lines, so bind works on the same inflated
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.id_constraint_layout_login;
      ConstraintLayout idConstraintLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutLogin == null) {
        break missingId;
      }

      id = R.id.id_edit_text_login_password;
      EditText idEditTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.id_edit_text_login_username;
      EditText idEditTextLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextLoginUsername == null) {
        break missingId;
      }

      id = R.id.id_image_view_login_icon;
      ImageView idImageViewLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewLoginIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_login_cancel;
      TextView idTextViewLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewLoginCancel == null) {
        break missingId;
      }

      id = R.id.id_text_view_login_login;
      TextView idTextViewLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewLoginLogin == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, idConstraintLayoutLogin,
          idEditTextLoginPassword, idEditTextLoginUsername, idImageViewLoginIcon,
          idTextViewLoginCancel, idTextViewLoginLogin);
    }
    // Only a break reaches this line, so id holds the failed lookup. If both edit texts are
    // missing, only the password id is reported, because the password is checked before the
    // username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
