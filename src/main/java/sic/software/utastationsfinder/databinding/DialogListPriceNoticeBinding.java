/*
 * Wraps the list price notice dialog layout, a ScrollView holding a notice TextView, an OK Button
 * and a prevent-notice CheckBox, in one object with typed fields. Either inflate overload inflates
 * the layout and hands its root to bind, or a caller passes an already inflated root straight to
 * bind. bind looks up each child by id and builds the instance through the private constructor.
 * The fields are final, so a different view tree needs a new bind call.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class DialogListPriceNoticeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView listPriceNotice;

  @NonNull
  public final Button listPriceOkButton;

  @NonNull
  public final CheckBox listPricePreventNotice;

  private DialogListPriceNoticeBinding(@NonNull ScrollView rootView,
      @NonNull TextView listPriceNotice, @NonNull Button listPriceOkButton,
      @NonNull CheckBox listPricePreventNotice) {
    this.rootView = rootView;
    this.listPriceNotice = listPriceNotice;
    this.listPriceOkButton = listPriceOkButton;
    this.listPricePreventNotice = listPricePreventNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListPriceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListPriceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is left false
    // and done by hand below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_list_price_notice, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListPriceNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if the OK button is absent, id ends as R.id.listPriceOkButton and the
    // checkbox is never looked up.
    missingId: {
      id = R.id.listPriceNotice;
      TextView listPriceNotice = ViewBindings.findChildViewById(rootView, id);
      if (listPriceNotice == null) {
        break missingId;
      }

      id = R.id.listPriceOkButton;
      Button listPriceOkButton = ViewBindings.findChildViewById(rootView, id);
      if (listPriceOkButton == null) {
        break missingId;
      }

      id = R.id.listPricePreventNotice;
      CheckBox listPricePreventNotice = ViewBindings.findChildViewById(rootView, id);
      if (listPricePreventNotice == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new DialogListPriceNoticeBinding((ScrollView) rootView, listPriceNotice,
          listPriceOkButton, listPricePreventNotice);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
