/*
 * Binds the opening-hours layout to typed fields: a title, one text view each for weekdays,
 * Saturday and Sunday, and a separator that is itself a ConstraintLayout. Both inflate overloads
 * build the view tree and hand its root to bind. bind checks the five IDs one after another and
 * builds the binding only when every one resolves. The private constructor only stores what bind
 * found, so each field of a returned instance points at a view that exists in the tree.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutDetailsOpeningHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than View, so the view carrying this ID in the layout must be
   * a ConstraintLayout or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsOpeningHoursSeparator;

  @NonNull
  public final TextView idTextViewOpeningHoursMondayToFriday;

  @NonNull
  public final TextView idTextViewOpeningHoursSaturday;

  @NonNull
  public final TextView idTextViewOpeningHoursSunday;

  @NonNull
  public final TextView idTextViewOpeningHoursTitle;

  private LayoutDetailsOpeningHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDetailsOpeningHoursSeparator,
      @NonNull TextView idTextViewOpeningHoursMondayToFriday,
      @NonNull TextView idTextViewOpeningHoursSaturday,
      @NonNull TextView idTextViewOpeningHoursSunday,
      @NonNull TextView idTextViewOpeningHoursTitle) {
    this.rootView = rootView;
    this.idConstraintLayoutDetailsOpeningHoursSeparator = idConstraintLayoutDetailsOpeningHoursSeparator;
    this.idTextViewOpeningHoursMondayToFriday = idTextViewOpeningHoursMondayToFriday;
    this.idTextViewOpeningHoursSaturday = idTextViewOpeningHoursSaturday;
    this.idTextViewOpeningHoursSunday = idTextViewOpeningHoursSunday;
    this.idTextViewOpeningHoursTitle = idTextViewOpeningHoursTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent and gets no layout
   * parameters from one.
   */
  @NonNull
  public static LayoutDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to resolve layout parameters at this point. Adding the view to it is
    // a separate step, and that step runs only when attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_details_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsOpeningHoursBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared exit for every failed lookup. The only way out without
    // the break is the return of a complete binding.
    missingId: {
      id = R.id.id_constraint_layout_details_opening_hours_separator;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this ID of another class throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout idConstraintLayoutDetailsOpeningHoursSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsOpeningHoursSeparator == null) {
        break missingId;
      }

      id = R.id.id_text_view_opening_hours_monday_to_friday;
      TextView idTextViewOpeningHoursMondayToFriday = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOpeningHoursMondayToFriday == null) {
        break missingId;
      }

      id = R.id.id_text_view_opening_hours_saturday;
      TextView idTextViewOpeningHoursSaturday = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOpeningHoursSaturday == null) {
        break missingId;
      }

      id = R.id.id_text_view_opening_hours_sunday;
      TextView idTextViewOpeningHoursSunday = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOpeningHoursSunday == null) {
        break missingId;
      }

      id = R.id.id_text_view_opening_hours_title;
      TextView idTextViewOpeningHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewOpeningHoursTitle == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views. The last remaining
      // condition is that the root is a ConstraintLayout.
      return new LayoutDetailsOpeningHoursBinding((ConstraintLayout) rootView,
          idConstraintLayoutDetailsOpeningHoursSeparator, idTextViewOpeningHoursMondayToFriday,
          idTextViewOpeningHoursSaturday, idTextViewOpeningHoursSunday, idTextViewOpeningHoursTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing Saturday
    // view gives a message ending in id/id_text_view_opening_hours_saturday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
