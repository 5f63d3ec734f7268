/*
 * Gives typed access to the eight child views of the price details layout: a ConstraintLayout
 * separator and seven text views for title, type, label, date, currency and tax, notice and
 * disclaimer. An instance comes only from bind, either directly or through one of the inflate
 * overloads. bind fetches each view by resource ID in a fixed order and throws on the first one it
 * cannot find. No partial binding is ever returned, so code that uses the fields never has to
 * check them for null.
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

public final class LayoutDetailsPriceBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the view that callers add to a
   * container or pass to a host.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsPriceSeparator;

  @NonNull
  public final TextView idTextViewDetailsPriceCurrencyTax;

  @NonNull
  public final TextView idTextViewDetailsPriceDate;

  @NonNull
  public final TextView idTextViewDetailsPriceDisclaimer;

  @NonNull
  public final TextView idTextViewDetailsPriceLabel;

  @NonNull
  public final TextView idTextViewDetailsPriceNotice;

  @NonNull
  public final TextView idTextViewDetailsPriceTitle;

  @NonNull
  public final TextView idTextViewDetailsPriceType;

  /**
   * Private, so bind's checks cannot be bypassed. Every argument has already been found in the
   * hierarchy under rootView before this runs.
   */
  private LayoutDetailsPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDetailsPriceSeparator,
      @NonNull TextView idTextViewDetailsPriceCurrencyTax,
      @NonNull TextView idTextViewDetailsPriceDate,
      @NonNull TextView idTextViewDetailsPriceDisclaimer,
      @NonNull TextView idTextViewDetailsPriceLabel,
      @NonNull TextView idTextViewDetailsPriceNotice,
      @NonNull TextView idTextViewDetailsPriceTitle,
      @NonNull TextView idTextViewDetailsPriceType) {
    this.rootView = rootView;
    this.idConstraintLayoutDetailsPriceSeparator = idConstraintLayoutDetailsPriceSeparator;
    this.idTextViewDetailsPriceCurrencyTax = idTextViewDetailsPriceCurrencyTax;
    this.idTextViewDetailsPriceDate = idTextViewDetailsPriceDate;
    this.idTextViewDetailsPriceDisclaimer = idTextViewDetailsPriceDisclaimer;
    this.idTextViewDetailsPriceLabel = idTextViewDetailsPriceLabel;
    this.idTextViewDetailsPriceNotice = idTextViewDetailsPriceNotice;
    this.idTextViewDetailsPriceTitle = idTextViewDetailsPriceTitle;
    this.idTextViewDetailsPriceType = idTextViewDetailsPriceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree. The caller must add getRoot() to a container for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because with true inflate would return
    // the parent rather than the layout root that bind needs to search. Attachment is done by hand
    // below, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_details_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsPriceBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, each preceded by an assignment to id. The first null
    // result skips the remaining lookups and jumps to the exception code.
    missingId: {
      id = R.id.id_constraint_layout_details_price_separator;
      // The result is cast to ConstraintLayout on assignment, so a differently typed view with
      // this ID throws ClassCastException rather than being reported as missing.
      ConstraintLayout idConstraintLayoutDetailsPriceSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsPriceSeparator == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_currency_tax;
      TextView idTextViewDetailsPriceCurrencyTax = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceCurrencyTax == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_date;
      TextView idTextViewDetailsPriceDate = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceDate == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_disclaimer;
      TextView idTextViewDetailsPriceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceDisclaimer == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_label;
      TextView idTextViewDetailsPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceLabel == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_notice;
      TextView idTextViewDetailsPriceNotice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceNotice == null) {
        break missingId;
      }

      id = R.id.id_text_view_details_price_title;
      TextView idTextViewDetailsPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceTitle == null) {
        break missingId;
      }

      // This is the last required view. Once it is found, only the cast of rootView below can
      // still fail.
      id = R.id.id_text_view_details_price_type;
      TextView idTextViewDetailsPriceType = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewDetailsPriceType == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the cast throws ClassCastException for any
      // other root type.
      return new LayoutDetailsPriceBinding((ConstraintLayout) rootView,
          idConstraintLayoutDetailsPriceSeparator, idTextViewDetailsPriceCurrencyTax,
          idTextViewDetailsPriceDate, idTextViewDetailsPriceDisclaimer, idTextViewDetailsPriceLabel,
          idTextViewDetailsPriceNotice, idTextViewDetailsPriceTitle, idTextViewDetailsPriceType);
    }
    // Only the first missing ID is named. If both the date and notice views are absent, the
    // message ends in id/id_text_view_details_price_date, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
