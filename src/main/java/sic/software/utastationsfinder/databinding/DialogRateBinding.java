/*
 * Wraps the rate dialog layout, a ConstraintLayout holding a body TextView and three Buttons for
 * rating now, later or never. The inflate overloads inflate the layout and send its root to bind.
 * bind finds the four children by id and returns an instance built by the private constructor. If
 * a child cannot be found, bind throws instead of returning an instance.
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

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rateBodyTextView;

  @NonNull
  public final Button rateLaterButton;

  @NonNull
  public final Button rateNeverButton;

  @NonNull
  public final Button rateNowButton;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private DialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateBodyTextView,
      @NonNull Button rateLaterButton, @NonNull Button rateNeverButton,
      @NonNull Button rateNowButton) {
    this.rootView = rootView;
    this.rateBodyTextView = rateBodyTextView;
    this.rateLaterButton = rateLaterButton;
    this.rateNeverButton = rateNeverButton;
    this.rateNowButton = rateNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params shape the root while
    // still returning the root itself to bind.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view not found. If the
    // never button is absent, id holds R.id.rateNeverButton and the now button is not searched
    // for.
    missingId: {
      id = R.id.rateBodyTextView;
      TextView rateBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateBodyTextView == null) {
        break missingId;
      }

      id = R.id.rateLaterButton;
      Button rateLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (rateLaterButton == null) {
        break missingId;
      }

      id = R.id.rateNeverButton;
      Button rateNeverButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNeverButton == null) {
        break missingId;
      }

      id = R.id.rateNowButton;
      Button rateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNowButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind received a root that is not a
      // ConstraintLayout.
      return new DialogRateBinding((ConstraintLayout) rootView, rateBodyTextView, rateLaterButton,
          rateNeverButton, rateNowButton);
    }
    // Converts the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
