/*
 * Inflates or wraps the dialog_analytics layout and exposes its ScrollView root with two Buttons,
 * neutral and positive, and two TextViews, message and title. The child ids are the same R.id
 * constants that DialogFilterResetBinding uses, while the root type here is ScrollView rather than
 * ConstraintLayout. bind looks up the four children in order and either returns a complete binding
 * or throws naming the first absent id.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class DialogAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button idButtonDialogResetNeutral;

  @NonNull
  public final Button idButtonDialogResetPositive;

  @NonNull
  public final TextView idTextViewDialogResetMessage;

  @NonNull
  public final TextView idTextViewDialogResetTitle;

  private DialogAnalyticsBinding(@NonNull ScrollView rootView,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ScrollView itself; when attachToParent is
    // true the view is added afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A lookup that finds nothing breaks out of the labeled block, skipping the constructor and
      // landing on the exception code below with id still set.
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

      // The ScrollView cast throws ClassCastException if the layout root is another type.
      return new DialogAnalyticsBinding((ScrollView) rootView, idButtonDialogResetNeutral,
          idButtonDialogResetPositive, idTextViewDialogResetMessage, idTextViewDialogResetTitle);
    }
    // Only the first missing id is reported, since the checks stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
