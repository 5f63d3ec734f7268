/*
 * Inflates or wraps the dialog_feedback layout and exposes its ConstraintLayout root with six
 * feedback Buttons: incorrect features, opening hours, position and price, a station that does not
 * exist, and a card that is not accepted. Both inflate overloads feed the inflated root into bind,
 * which resolves the six children one after another. If any is missing, bind stops at it and
 * throws NullPointerException with that resource name, so no partly filled binding is returned.
 * The fields are final and public, so callers read the views directly instead of through getters.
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

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every feedback field is typed Button although the names say TextView; bind assigns each lookup
   * result to a Button, so the layout views must be Buttons.
   */
  @NonNull
  public final Button idTextViewFeedbackIncorrectFeatures;

  @NonNull
  public final Button idTextViewFeedbackIncorrectOpeningHours;

  @NonNull
  public final Button idTextViewFeedbackIncorrectPosition;

  @NonNull
  public final Button idTextViewFeedbackIncorrectPrice;

  @NonNull
  public final Button idTextViewFeedbackStationNotExistent;

  @NonNull
  public final Button idTextViewFeedbackUtaCardNotAccepted;

  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button idTextViewFeedbackIncorrectFeatures,
      @NonNull Button idTextViewFeedbackIncorrectOpeningHours,
      @NonNull Button idTextViewFeedbackIncorrectPosition,
      @NonNull Button idTextViewFeedbackIncorrectPrice,
      @NonNull Button idTextViewFeedbackStationNotExistent,
      @NonNull Button idTextViewFeedbackUtaCardNotAccepted) {
    this.rootView = rootView;
    this.idTextViewFeedbackIncorrectFeatures = idTextViewFeedbackIncorrectFeatures;
    this.idTextViewFeedbackIncorrectOpeningHours = idTextViewFeedbackIncorrectOpeningHours;
    this.idTextViewFeedbackIncorrectPosition = idTextViewFeedbackIncorrectPosition;
    this.idTextViewFeedbackIncorrectPrice = idTextViewFeedbackIncorrectPrice;
    this.idTextViewFeedbackStationNotExistent = idTextViewFeedbackStationNotExistent;
    this.idTextViewFeedbackUtaCardNotAccepted = idTextViewFeedbackUtaCardNotAccepted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout attributes on the root that need
    // a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the layout root itself, so the returned view
    // is the same whether or not it is then added to parent; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_text_view_feedback_incorrect_features;
      Button idTextViewFeedbackIncorrectFeatures = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackIncorrectFeatures == null) {
        break missingId;
      }

      id = R.id.id_text_view_feedback_incorrect_opening_hours;
      Button idTextViewFeedbackIncorrectOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackIncorrectOpeningHours == null) {
        break missingId;
      }

      id = R.id.id_text_view_feedback_incorrect_position;
      Button idTextViewFeedbackIncorrectPosition = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackIncorrectPosition == null) {
        break missingId;
      }

      id = R.id.id_text_view_feedback_incorrect_price;
      Button idTextViewFeedbackIncorrectPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackIncorrectPrice == null) {
        break missingId;
      }

      // The order here decides which id is reported when several are missing: the earliest absent
      // one wins.
      id = R.id.id_text_view_feedback_station_not_existent;
      Button idTextViewFeedbackStationNotExistent = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackStationNotExistent == null) {
        break missingId;
      }

      id = R.id.id_text_view_feedback_uta_card_not_accepted;
      Button idTextViewFeedbackUtaCardNotAccepted = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeedbackUtaCardNotAccepted == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new DialogFeedbackBinding((ConstraintLayout) rootView,
          idTextViewFeedbackIncorrectFeatures, idTextViewFeedbackIncorrectOpeningHours,
          idTextViewFeedbackIncorrectPosition, idTextViewFeedbackIncorrectPrice,
          idTextViewFeedbackStationNotExistent, idTextViewFeedbackUtaCardNotAccepted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
