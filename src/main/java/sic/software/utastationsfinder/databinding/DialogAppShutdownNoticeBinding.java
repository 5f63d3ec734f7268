/*
 * Inflates or wraps the dialog_app_shutdown_notice layout and exposes its ScrollView root with a
 * playstore Button, a confirm Button and a message TextView. Every path goes through bind, which
 * resolves the three children in a fixed order and throws NullPointerException naming the first
 * one it cannot find.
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

public final class DialogAppShutdownNoticeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button idButtonDialogAppShutdownPlaystore;

  /**
   * Typed as a Button; the layout view with this id must be a Button or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button idTextViewDialogAppShutdownConfirm;

  @NonNull
  public final TextView idTextViewDialogAppShutdownNoticeMessage;

  private DialogAppShutdownNoticeBinding(@NonNull ScrollView rootView,
      @NonNull Button idButtonDialogAppShutdownPlaystore,
      @NonNull Button idTextViewDialogAppShutdownConfirm,
      @NonNull TextView idTextViewDialogAppShutdownNoticeMessage) {
    this.rootView = rootView;
    this.idButtonDialogAppShutdownPlaystore = idButtonDialogAppShutdownPlaystore;
    this.idTextViewDialogAppShutdownConfirm = idTextViewDialogAppShutdownConfirm;
    this.idTextViewDialogAppShutdownNoticeMessage = idTextViewDialogAppShutdownNoticeMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppShutdownNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppShutdownNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by hand after inflation, the inflater returns the ScrollView root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_app_shutdown_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppShutdownNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_button_dialog_app_shutdown_playstore;
      Button idButtonDialogAppShutdownPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (idButtonDialogAppShutdownPlaystore == null) {
        break missingId;
      }

      id = R.id.id_text_view_dialog_app_shutdown_confirm;
      // The generic lookup takes Button from this assignment, so a view of another class under
      // this id fails here rather than later.
      Button idTextViewDialogAppShutdownConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogAppShutdownConfirm == null) {
        break missingId;
      }

      id = R.id.id_text_view_dialog_app_shutdown_notice_message;
      TextView idTextViewDialogAppShutdownNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDialogAppShutdownNoticeMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new DialogAppShutdownNoticeBinding((ScrollView) rootView,
          idButtonDialogAppShutdownPlaystore, idTextViewDialogAppShutdownConfirm,
          idTextViewDialogAppShutdownNoticeMessage);
    }
    // id holds the last value assigned before the break, which is the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
