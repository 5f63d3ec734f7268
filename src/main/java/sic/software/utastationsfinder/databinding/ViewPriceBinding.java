/*
 * Binds the price layout's three text fields, for price, tax and timestamp, to typed references.
 * inflate builds the view tree and passes its root to bind. bind looks up the three children in
 * order and throws on the first missing one, so a returned instance holds all three.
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

public final class ViewPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView taxTextView;

  @NonNull
  public final TextView timestampTextView;

  private ViewPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceTextView,
      @NonNull TextView taxTextView, @NonNull TextView timestampTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.taxTextView = taxTextView;
    this.timestampTextView = timestampTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach=false keeps the return value as the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_price, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent=true leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.taxTextView;
      TextView taxTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxTextView == null) {
        break missingId;
      }

      id = R.id.timestampTextView;
      TextView timestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (timestampTextView == null) {
        break missingId;
      }

      // This assumes the layout root is a ConstraintLayout; another type throws
      // ClassCastException.
      return new ViewPriceBinding((ConstraintLayout) rootView, priceTextView, taxTextView,
          timestampTextView);
    }
    // When price and tax exist but the timestamp does not, id is the timestamp id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
