/*
 * Binds the onboarding layout, whose root ConstraintLayout holds one image and two text views.
 * inflate creates the tree and passes it to bind. bind finds the three views by id and either
 * builds the binding or throws on the first one that is absent.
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

public final class FragmentOnboardBinding implements ViewBinding {
  /**
   * The inflated or supplied root itself; getRoot returns this exact reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewOnboardImage;

  @NonNull
  public final TextView idTextViewOnboardDescription;

  @NonNull
  public final TextView idTextViewOnboardTitle;

  /**
   * Only bind calls this, after it has checked every argument against null.
   */
  private FragmentOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewOnboardImage,
      @NonNull TextView idTextViewOnboardDescription, @NonNull TextView idTextViewOnboardTitle) {
    this.rootView = rootView;
    this.idImageViewOnboardImage = idImageViewOnboardImage;
    this.idTextViewOnboardDescription = idTextViewOnboardDescription;
    this.idTextViewOnboardTitle = idTextViewOnboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, which gives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so it does not receive the view until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order is image, description, title, and it decides which id is reported when
      // several views are missing. For example, if the image and title are both missing, the image
      // id is reported.
      id = R.id.id_image_view_onboard_image;
      ImageView idImageViewOnboardImage = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewOnboardImage == null) {
        break missingId;
      }

      id = R.id.id_text_view_onboard_description;
      TextView idTextViewOnboardDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOnboardDescription == null) {
        break missingId;
      }

      id = R.id.id_text_view_onboard_title;
      TextView idTextViewOnboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOnboardTitle == null) {
        break missingId;
      }

      return new FragmentOnboardBinding((ConstraintLayout) rootView, idImageViewOnboardImage,
          idTextViewOnboardDescription, idTextViewOnboardTitle);
    }
    // Reachable only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
