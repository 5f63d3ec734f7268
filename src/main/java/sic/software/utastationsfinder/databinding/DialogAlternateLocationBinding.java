/*
 * Inflates or wraps the dialog_alternate_location layout and exposes its ConstraintLayout root
 * with a body TextView and three Buttons: cancel, Kleinostheim and last known. Callers get an
 * instance from either inflate overload or from bind on an already inflated view, and every path
 * ends in bind, which checks the four children in a fixed order. A binding is produced only when
 * all four are found; otherwise bind throws NullPointerException naming the first missing id.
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

public final class DialogAlternateLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternateLocationBody;

  @NonNull
  public final Button alternateLocationCancelButton;

  @NonNull
  public final Button alternateLocationKleinostheimButton;

  @NonNull
  public final Button alternateLocationLastKnownButton;

  private DialogAlternateLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternateLocationBody, @NonNull Button alternateLocationCancelButton,
      @NonNull Button alternateLocationKleinostheimButton,
      @NonNull Button alternateLocationLastKnownButton) {
    this.rootView = rootView;
    this.alternateLocationBody = alternateLocationBody;
    this.alternateLocationCancelButton = alternateLocationCancelButton;
    this.alternateLocationKleinostheimButton = alternateLocationKleinostheimButton;
    this.alternateLocationLastKnownButton = alternateLocationLastKnownButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlternateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and without
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlternateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens separately so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.dialog_alternate_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlternateLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alternateLocationBody;
      TextView alternateLocationBody = ViewBindings.findChildViewById(rootView, id);
      if (alternateLocationBody == null) {
        break missingId;
      }

      id = R.id.alternateLocationCancelButton;
      Button alternateLocationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateLocationCancelButton == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, on a break, id still holds the one not
      // found.
      id = R.id.alternateLocationKleinostheimButton;
      Button alternateLocationKleinostheimButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateLocationKleinostheimButton == null) {
        break missingId;
      }

      id = R.id.alternateLocationLastKnownButton;
      Button alternateLocationLastKnownButton = ViewBindings.findChildViewById(rootView, id);
      if (alternateLocationLastKnownButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAlternateLocationBinding((ConstraintLayout) rootView, alternateLocationBody,
          alternateLocationCancelButton, alternateLocationKleinostheimButton,
          alternateLocationLastKnownButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
