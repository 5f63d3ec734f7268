/*
 * Binds a layout whose only required child is a single Button, giving a typed field for it and the
 * ConstraintLayout root through getRoot. Both inflate overloads end in bind, and bind throws if
 * the button cannot be found beneath the root.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutSideMenuDialogViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemEntry;

  private LayoutSideMenuDialogViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemEntry) {
    this.rootView = rootView;
    this.itemEntry = itemEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSideMenuDialogViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSideMenuDialogViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root layout params; attaching is left to the addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_side_menu_dialog_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSideMenuDialogViewHolderBinding bind(@NonNull View rootView) {
      // One required view, so the id constant is used directly instead of being tracked through a
      // labeled block. A missing button is reported by its full resource name.
      Button itemEntry = ViewBindings.findChildViewById(rootView, R.id.itemEntry);
      if (itemEntry == null) {
          String missingId = rootView.getResources().getResourceName(R.id.itemEntry);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
    return new LayoutSideMenuDialogViewHolderBinding((ConstraintLayout) rootView, itemEntry);
  }
}
