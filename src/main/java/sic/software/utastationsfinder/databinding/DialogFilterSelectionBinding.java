/*
 * Inflates or wraps the dialog_filter_selection layout and exposes its ConstraintLayout root with
 * negative, neutral and positive Buttons plus message and title TextViews. Either inflate overload
 * passes the new root to bind, and bind can also wrap a view inflated elsewhere. bind resolves the
 * five children in the order negative, neutral, positive, message, title and stops at the first
 * one missing, throwing NullPointerException with its resource name. A returned binding therefore
 * always holds five non-null views.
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

public final class DialogFilterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idButtonDialogSelectNegative;

  @NonNull
  public final Button idButtonDialogSelectNeutral;

  @NonNull
  public final Button idButtonDialogSelectPositive;

  @NonNull
  public final TextView idTextViewDialogSelectMessage;

  @NonNull
  public final TextView idTextViewDialogSelectTitle;

  private DialogFilterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button idButtonDialogSelectNegative, @NonNull Button idButtonDialogSelectNeutral,
      @NonNull Button idButtonDialogSelectPositive, @NonNull TextView idTextViewDialogSelectMessage,
      @NonNull TextView idTextViewDialogSelectTitle) {
    this.rootView = rootView;
    this.idButtonDialogSelectNegative = idButtonDialogSelectNegative;
    this.idButtonDialogSelectNeutral = idButtonDialogSelectNeutral;
    this.idButtonDialogSelectPositive = idButtonDialogSelectPositive;
    this.idTextViewDialogSelectMessage = idTextViewDialogSelectMessage;
    this.idTextViewDialogSelectTitle = idTextViewDialogSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, so the caller places it in a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root; if attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_button_dialog_select_negative;
      Button idButtonDialogSelectNegative = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogSelectNegative == null) {
        break missingId;
      }

      id = R.id.id_button_dialog_select_neutral;
      Button idButtonDialogSelectNeutral = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogSelectNeutral == null) {
        break missingId;
      }

      id = R.id.id_button_dialog_select_positive;
      Button idButtonDialogSelectPositive = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogSelectPositive == null) {
        break missingId;
      }

      // The TextView lookups follow the buttons; a view under this id that is not a TextView
      // throws ClassCastException on assignment.
      id = R.id.id_text_view_dialog_select_message;
      TextView idTextViewDialogSelectMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogSelectMessage == null) {
        break missingId;
      }

      id = R.id.id_text_view_dialog_select_title;
      TextView idTextViewDialogSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogSelectTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogFilterSelectionBinding((ConstraintLayout) rootView,
          idButtonDialogSelectNegative, idButtonDialogSelectNeutral, idButtonDialogSelectPositive,
          idTextViewDialogSelectMessage, idTextViewDialogSelectTitle);
    }
    // id is the last value assigned before the break, naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
