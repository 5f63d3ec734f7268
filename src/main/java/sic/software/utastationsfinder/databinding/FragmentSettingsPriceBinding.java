/*
 * Binds the price settings layout (R.layout.fragment_settings_price), whose top view is a
 * ScrollView, to an object exposing seventeen required child views: four DefaultHeader instances
 * and thirteen TextViews. inflate builds the tree and defers to bind. bind resolves each id in
 * turn under the root and builds the object only when every one resolved; otherwise it throws with
 * the name of the first unresolved id. The fields are final and public, so the set of views is
 * fixed for the object's lifetime.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;
import sic.software.utastationsfinder.ui.helpers.DefaultHeader;

public final class FragmentSettingsPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultHeader idDefaultHeaderSettingsPriceAge;

  @NonNull
  public final DefaultHeader idDefaultHeaderSettingsPriceCurrency;

  @NonNull
  public final DefaultHeader idDefaultHeaderSettingsPriceFuel;

  @NonNull
  public final DefaultHeader idDefaultHeaderSettingsPriceTax;

  @NonNull
  public final TextView idTextViewSettingsPriceCurrencyCountry;

  @NonNull
  public final TextView idTextViewSettingsPriceCurrencyEuro;

  @NonNull
  public final TextView idTextViewSettingsPriceE10;

  @NonNull
  public final TextView idTextViewSettingsPriceFiveDays;

  @NonNull
  public final TextView idTextViewSettingsPriceOneDay;

  @NonNull
  public final TextView idTextViewSettingsPriceSevenDays;

  @NonNull
  public final TextView idTextViewSettingsPriceTaxGross;

  @NonNull
  public final TextView idTextViewSettingsPriceTaxNet;

  @NonNull
  public final TextView idTextViewSettingsPriceThreeDays;

  @NonNull
  public final TextView idTextViewSettingsPriceTypeDiesel;

  @NonNull
  public final TextView idTextViewSettingsPriceTypeE5;

  @NonNull
  public final TextView idTextViewSettingsPriceUnlimited;

  @NonNull
  public final TextView priceTitle;

  /**
   * Takes the root plus all seventeen views in field order; being private, it is reachable only
   * from bind after every argument has been checked.
   */
  private FragmentSettingsPriceBinding(@NonNull ScrollView rootView,
      @NonNull DefaultHeader idDefaultHeaderSettingsPriceAge,
      @NonNull DefaultHeader idDefaultHeaderSettingsPriceCurrency,
      @NonNull DefaultHeader idDefaultHeaderSettingsPriceFuel,
      @NonNull DefaultHeader idDefaultHeaderSettingsPriceTax,
      @NonNull TextView idTextViewSettingsPriceCurrencyCountry,
      @NonNull TextView idTextViewSettingsPriceCurrencyEuro,
      @NonNull TextView idTextViewSettingsPriceE10, @NonNull TextView idTextViewSettingsPriceFiveDays,
      @NonNull TextView idTextViewSettingsPriceOneDay,
      @NonNull TextView idTextViewSettingsPriceSevenDays,
      @NonNull TextView idTextViewSettingsPriceTaxGross,
      @NonNull TextView idTextViewSettingsPriceTaxNet,
      @NonNull TextView idTextViewSettingsPriceThreeDays,
      @NonNull TextView idTextViewSettingsPriceTypeDiesel,
      @NonNull TextView idTextViewSettingsPriceTypeE5,
      @NonNull TextView idTextViewSettingsPriceUnlimited, @NonNull TextView priceTitle) {
    // The assignments only store the references; no view is inspected or changed while
    // constructing.
    this.rootView = rootView;
    this.idDefaultHeaderSettingsPriceAge = idDefaultHeaderSettingsPriceAge;
    this.idDefaultHeaderSettingsPriceCurrency = idDefaultHeaderSettingsPriceCurrency;
    this.idDefaultHeaderSettingsPriceFuel = idDefaultHeaderSettingsPriceFuel;
    this.idDefaultHeaderSettingsPriceTax = idDefaultHeaderSettingsPriceTax;
    this.idTextViewSettingsPriceCurrencyCountry = idTextViewSettingsPriceCurrencyCountry;
    this.idTextViewSettingsPriceCurrencyEuro = idTextViewSettingsPriceCurrencyEuro;
    this.idTextViewSettingsPriceE10 = idTextViewSettingsPriceE10;
    this.idTextViewSettingsPriceFiveDays = idTextViewSettingsPriceFiveDays;
    this.idTextViewSettingsPriceOneDay = idTextViewSettingsPriceOneDay;
    this.idTextViewSettingsPriceSevenDays = idTextViewSettingsPriceSevenDays;
    this.idTextViewSettingsPriceTaxGross = idTextViewSettingsPriceTaxGross;
    this.idTextViewSettingsPriceTaxNet = idTextViewSettingsPriceTaxNet;
    this.idTextViewSettingsPriceThreeDays = idTextViewSettingsPriceThreeDays;
    this.idTextViewSettingsPriceTypeDiesel = idTextViewSettingsPriceTypeDiesel;
    this.idTextViewSettingsPriceTypeE5 = idTextViewSettingsPriceTypeE5;
    this.idTextViewSettingsPriceUnlimited = idTextViewSettingsPriceUnlimited;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view object that was passed to bind, not a child of it.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the tree detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind receives the
    // ScrollView itself. When attachToParent is true, parent must be non-null; when a parent is
    // given without attaching, it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_settings_price, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the returned binding's root already has its parent when the
      // caller receives it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so at any break id names exactly the view that was
    // missing. A layout lacking only priceTitle passes sixteen lookups and then reports
    // priceTitle.
    missingId: {
      id = R.id.id_default_header_settings_price_age;
      // findChildViewById searches the subtrees of the root's children and not the root itself, so
      // for this ScrollView every lookup goes through its child. A root that is not a ViewGroup
      // makes this first lookup fail.
      DefaultHeader idDefaultHeaderSettingsPriceAge = ViewBindings.findChildViewById(rootView, id);
      if (idDefaultHeaderSettingsPriceAge == null) {
        break missingId;
      }

      id = R.id.id_default_header_settings_price_currency;
      // The target type is inferred from the variable, so a view with this id that is not a
      // DefaultHeader raises a ClassCastException instead of the missing-id exception.
      DefaultHeader idDefaultHeaderSettingsPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (idDefaultHeaderSettingsPriceCurrency == null) {
        break missingId;
      }

      id = R.id.id_default_header_settings_price_fuel;
      DefaultHeader idDefaultHeaderSettingsPriceFuel = ViewBindings.findChildViewById(rootView, id);
      if (idDefaultHeaderSettingsPriceFuel == null) {
        break missingId;
      }

      id = R.id.id_default_header_settings_price_tax;
      DefaultHeader idDefaultHeaderSettingsPriceTax = ViewBindings.findChildViewById(rootView, id);
      if (idDefaultHeaderSettingsPriceTax == null) {
        break missingId;
      }

      // Text view lookups start here and follow the same field order, so when several are absent
      // the earliest in this sequence is the one reported.
      id = R.id.id_text_view_settings_price_currency_country;
      TextView idTextViewSettingsPriceCurrencyCountry = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceCurrencyCountry == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_currency_euro;
      TextView idTextViewSettingsPriceCurrencyEuro = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceCurrencyEuro == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_e10;
      TextView idTextViewSettingsPriceE10 = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceE10 == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_five_days;
      TextView idTextViewSettingsPriceFiveDays = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceFiveDays == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_one_day;
      TextView idTextViewSettingsPriceOneDay = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceOneDay == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_seven_days;
      TextView idTextViewSettingsPriceSevenDays = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceSevenDays == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_tax_gross;
      TextView idTextViewSettingsPriceTaxGross = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceTaxGross == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_tax_net;
      TextView idTextViewSettingsPriceTaxNet = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceTaxNet == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_three_days;
      TextView idTextViewSettingsPriceThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceThreeDays == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_type_diesel;
      TextView idTextViewSettingsPriceTypeDiesel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceTypeDiesel == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_type_e5;
      TextView idTextViewSettingsPriceTypeE5 = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceTypeE5 == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price_unlimited;
      TextView idTextViewSettingsPriceUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPriceUnlimited == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      // priceTitle is the last check, so reaching the constructor call means every one of the
      // seventeen lookups returned a view.
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // The ScrollView cast is what makes getRoot's narrower return type valid; a different top
      // view type fails here with a ClassCastException after all child lookups have succeeded.
      return new FragmentSettingsPriceBinding((ScrollView) rootView, idDefaultHeaderSettingsPriceAge,
          idDefaultHeaderSettingsPriceCurrency, idDefaultHeaderSettingsPriceFuel,
          idDefaultHeaderSettingsPriceTax, idTextViewSettingsPriceCurrencyCountry,
          idTextViewSettingsPriceCurrencyEuro, idTextViewSettingsPriceE10,
          idTextViewSettingsPriceFiveDays, idTextViewSettingsPriceOneDay,
          idTextViewSettingsPriceSevenDays, idTextViewSettingsPriceTaxGross,
          idTextViewSettingsPriceTaxNet, idTextViewSettingsPriceThreeDays,
          idTextViewSettingsPriceTypeDiesel, idTextViewSettingsPriceTypeE5,
          idTextViewSettingsPriceUnlimited, priceTitle);
    }
    // Only a break leads here; getResourceName converts the stored id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, keeping bind's @NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
