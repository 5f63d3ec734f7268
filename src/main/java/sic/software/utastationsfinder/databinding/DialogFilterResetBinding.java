/*
 * Inflates or wraps the dialog_filter_reset layout and exposes its ConstraintLayout root with
 * neutral and positive Buttons and message and title TextViews. It looks up the same four R.id
 * constants as DialogAnalyticsBinding but expects a ConstraintLayout root, so the two bindings are
 * not interchangeable. bind checks the children in order and returns a binding only when all four
 * exist.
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

public final class DialogFilterResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idButtonDialogResetNeutral;

  @NonNull
  public final Button idButtonDialogResetPositive;

  @NonNull
  public final TextView idTextViewDialogResetMessage;

  @NonNull
  public final TextView idTextViewDialogResetTitle;

  private DialogFilterResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button idButtonDialogResetNeutral, @NonNull Button idButtonDialogResetPositive,
      @NonNull TextView idTextViewDialogResetMessage, @NonNull TextView idTextViewDialogResetTitle) {
    this.rootView = rootView;
    this.idButtonDialogResetNeutral = idButtonDialogResetNeutral;
    this.idButtonDialogResetPositive = idButtonDialogResetPositive;
    this.idTextViewDialogResetMessage = idTextViewDialogResetMessage;
    this.idTextViewDialogResetTitle = idTextViewDialogResetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is in no view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the return value is this layout's
    // root and not the parent; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterResetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code while id still
    // names that view.
    missingId: {
      id = R.id.id_button_dialog_reset_neutral;
      Button idButtonDialogResetNeutral = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogResetNeutral == null) {
        break missingId;
      }

      id = R.id.id_button_dialog_reset_positive;
      Button idButtonDialogResetPositive = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogResetPositive == null) {
        break missingId;
      }

      id = R.id.id_text_view_dialog_reset_message;
      TextView idTextViewDialogResetMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogResetMessage == null) {
        break missingId;
      }

      id = R.id.id_text_view_dialog_reset_title;
      TextView idTextViewDialogResetTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogResetTitle == null) {
        break missingId;
      }

      return new DialogFilterResetBinding((ConstraintLayout) rootView, idButtonDialogResetNeutral,
          idButtonDialogResetPositive, idTextViewDialogResetMessage, idTextViewDialogResetTitle);
    }
    // getResourceName converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
