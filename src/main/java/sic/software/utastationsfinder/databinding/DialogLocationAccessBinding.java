/*
 * Wraps the location access dialog layout, whose ConstraintLayout root holds an OK Button and
 * three TextViews: settings notice, warning label and warning title. The inflate overloads inflate
 * the layout and pass its root to bind. bind resolves every child by id and stops at the first one
 * it cannot find. Only bind calls the private constructor, so an instance exists only once all
 * four children were found.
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

public final class DialogLocationAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView settingsNoticeTextView;

  @NonNull
  public final TextView warningLabelTextView;

  @NonNull
  public final TextView warningTitleTextView;

  /**
   * Private, so each argument has already passed the null checks in bind.
   */
  private DialogLocationAccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button okButton,
      @NonNull TextView settingsNoticeTextView, @NonNull TextView warningLabelTextView,
      @NonNull TextView warningTitleTextView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.settingsNoticeTextView = settingsNoticeTextView;
    this.warningLabelTextView = warningLabelTextView;
    this.warningTitleTextView = warningTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so the returned root is
    // the dialog's own view and not the parent.
    View root = inflater.inflate(R.layout.dialog_location_access, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationAccessBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order: OK button, settings notice, warning label, warning
    // title. If only the title is absent, three lookups succeed and id ends as
    // R.id.warningTitleTextView.
    missingId: {
      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.settingsNoticeTextView;
      TextView settingsNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsNoticeTextView == null) {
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

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new DialogLocationAccessBinding((ConstraintLayout) rootView, okButton,
          settingsNoticeTextView, warningLabelTextView, warningTitleTextView);
    }
    // Reached only after a break. The numeric id is converted to its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
