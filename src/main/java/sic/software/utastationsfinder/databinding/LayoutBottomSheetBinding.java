/*
 * Wraps the bottom-sheet layout and exposes its single required child, the details container.
 * inflate creates the view tree and hands it to bind. bind looks that child up under the root and
 * either builds the binding or throws a NullPointerException with the ID's resource name.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

/**
 * Both the root and the one exposed field are ConstraintLayouts, and both are fixed at
 * construction.
 */
public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsFragmentContainer;

  private LayoutBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDetailsFragmentContainer) {
    this.rootView = rootView;
    this.idConstraintLayoutDetailsFragmentContainer = idConstraintLayoutDetailsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the freshly inflated view whether or not it was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only one lookup guards this block, so a break can only name the details container.
      id = R.id.id_constraint_layout_details_fragment_container;
      ConstraintLayout idConstraintLayoutDetailsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsFragmentContainer == null) {
        break missingId;
      }

      // Casting rootView assumes the bound view is a ConstraintLayout, as getRoot declares.
      return new LayoutBottomSheetBinding((ConstraintLayout) rootView,
          idConstraintLayoutDetailsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
