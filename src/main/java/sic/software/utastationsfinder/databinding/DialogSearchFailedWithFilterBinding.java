/*
 * Wraps the layout shown when a search with a filter fails. It binds a ConstraintLayout root, a
 * filter notice TextView, an OK Button, and warning label and title TextViews to typed fields.
 * Both inflate overloads end in bind, which finds each child by id before building the instance
 * through the private constructor. Since the fields are final, the object stays tied to the view
 * tree it was bound to.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class DialogSearchFailedWithFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterNoticeTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView warningLabelTextView;

  @NonNull
  public final TextView warningTitleTextView;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private DialogSearchFailedWithFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterNoticeTextView, @NonNull Button okButton,
      @NonNull TextView warningLabelTextView, @NonNull TextView warningTitleTextView) {
    this.rootView = rootView;
    this.filterNoticeTextView = filterNoticeTextView;
    this.okButton = okButton;
    this.warningLabelTextView = warningLabelTextView;
    this.warningTitleTextView = warningTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFailedWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFailedWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching it here would make inflate return the
    // parent, so attaching is done below and bind gets the layout root.
    View root = inflater.inflate(R.layout.dialog_search_failed_with_filter, parent, false);
    // Requires a non-null parent when true; addView on null throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFailedWithFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: filter notice, OK button, warning label, warning title. Because id is
    // updated before each search, a break leaves it at the first absent view. If the filter notice
    // is missing, id is R.id.filterNoticeTextView and no other lookup runs.
    missingId: {
      id = R.id.filterNoticeTextView;
      TextView filterNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNoticeTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.warningLabelTextView;
      TextView warningLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningLabelTextView == null) {
        break missingId;
      }

      id = R.id.warningTitleTextView;
      TextView warningTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTitleTextView == null) {
        break missingId;
      }

      // ClassCastException results if the root passed in is not a ConstraintLayout.
      return new DialogSearchFailedWithFilterBinding((ConstraintLayout) rootView,
          filterNoticeTextView, okButton, warningLabelTextView, warningTitleTextView);
    }
    // Turns the stored id into a readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
