/*
 * Binds a feedback block of a details layout, exposing a separator, a background container, two
 * images and a text. The inflate overloads build the view tree from its resource and pass the root
 * to bind, which finds the children by ID and constructs the binding. The background field is the
 * root view itself, so it and getRoot refer to the same object. If any looked-up child is missing,
 * bind throws a NullPointerException naming the first missing ID.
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

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsFeedbackSeparator;

  // Holds the same view as rootView, since bind assigns the cast root to both.
  @NonNull
  public final ConstraintLayout idConstraintLayoutStationFeedbackBackground;

  @NonNull
  public final ImageView idImageViewFeedbackBubble;

  @NonNull
  public final ImageView idImageViewFeedbackCircle;

  @NonNull
  public final TextView idTextViewStationFeedback;

  private LayoutDetailsFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDetailsFeedbackSeparator,
      @NonNull ConstraintLayout idConstraintLayoutStationFeedbackBackground,
      @NonNull ImageView idImageViewFeedbackBubble, @NonNull ImageView idImageViewFeedbackCircle,
      @NonNull TextView idTextViewStationFeedback) {
    this.rootView = rootView;
    this.idConstraintLayoutDetailsFeedbackSeparator = idConstraintLayoutDetailsFeedbackSeparator;
    this.idConstraintLayoutStationFeedbackBackground = idConstraintLayoutStationFeedbackBackground;
    this.idImageViewFeedbackBubble = idImageViewFeedbackBubble;
    this.idImageViewFeedbackCircle = idImageViewFeedbackCircle;
    this.idTextViewStationFeedback = idTextViewStationFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView, so callers wanting attachment
    // must pass a container.
    View root = inflater.inflate(R.layout.layout_details_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFeedbackBinding bind(@NonNull View rootView) {
    int id = R.id.id_constraint_layout_details_feedback_separator;
    missingId:
    {
      ConstraintLayout idConstraintLayoutDetailsFeedbackSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsFeedbackSeparator == null) {
        break missingId;
      }

      // The background is the root itself, not a child, so it needs no lookup and cannot trigger
      // the missing-ID path. This cast comes after the separator lookup, so a missing separator is
      // reported before a wrong root type would be.
      ConstraintLayout idConstraintLayoutStationFeedbackBackground = (ConstraintLayout) rootView;

      // From here, each ID is stored before its search, keeping id in step with the lookup that
      // may break out.
      id = R.id.id_image_view_feedback_bubble;
      ImageView idImageViewFeedbackBubble = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFeedbackBubble == null) {
        break missingId;
      }

      id = R.id.id_image_view_feedback_circle;
      ImageView idImageViewFeedbackCircle = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewFeedbackCircle == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_feedback;
      TextView idTextViewStationFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationFeedback == null) {
        break missingId;
      }

      return new LayoutDetailsFeedbackBinding((ConstraintLayout) rootView,
          idConstraintLayoutDetailsFeedbackSeparator, idConstraintLayoutStationFeedbackBackground,
          idImageViewFeedbackBubble, idImageViewFeedbackCircle, idTextViewStationFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
