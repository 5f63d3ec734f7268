/*
 * Binds a header layout containing two image buttons, one named for closing and one for sliding a
 * list. inflate creates the layout from its resource and passes the root to bind. bind finds both
 * buttons by ID and wraps them with the root, or throws a NullPointerException naming the first
 * button it could not find.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsHeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Both buttons are ImageButton views; the binding attaches no listeners, so click handling
  // belongs to whoever holds the binding.
  @NonNull
  public final ImageButton idButtonCloseList;

  @NonNull
  public final ImageButton idButtonSlideList;

  private LayoutDetailsHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton idButtonCloseList, @NonNull ImageButton idButtonSlideList) {
    this.rootView = rootView;
    this.idButtonCloseList = idButtonCloseList;
    this.idButtonSlideList = idButtonSlideList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_details_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsHeaderListBinding bind(@NonNull View rootView) {
    int id = R.id.id_button_close_list;
    missingId:
    {
      // If the close button is missing, the slide button is never searched, and only the close
      // button's ID is reported.
      ImageButton idButtonCloseList = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCloseList == null) {
        break missingId;
      }

      id = R.id.id_button_slide_list;
      ImageButton idButtonSlideList = ViewBindings.findChildViewById(rootView, id);
      if (idButtonSlideList == null) {
        break missingId;
      }

      // The root is cast only on success, so a root of another type fails here with
      // ClassCastException after both buttons were found.
      return new LayoutDetailsHeaderListBinding((ConstraintLayout) rootView, idButtonCloseList,
          idButtonSlideList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
