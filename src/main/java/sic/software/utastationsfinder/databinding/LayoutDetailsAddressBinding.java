/*
 * Binds the twelve views of the station-address details layout: a toggle button, a separator
 * container, and ten text views for title, street, city, country, coordinates, highway, phone, fax
 * and homepage. Either inflate overload inflates R.layout.layout_details_address and sends the
 * root to bind. bind resolves the twelve IDs in sequence and stops at the first absent one with a
 * NullPointerException naming it. Only a layout containing all twelve yields a binding, so later
 * code can use every field without null checks.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

/**
 * The twelve public fields are filled once by the private constructor, and bind is the only caller
 * of that constructor.
 */
public final class LayoutDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton idButtonAddressToggleDetails;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsAddressSeparator;

  @NonNull
  public final TextView idTextViewAddressCity;

  @NonNull
  public final TextView idTextViewAddressCountry;

  @NonNull
  public final TextView idTextViewAddressFax;

  @NonNull
  public final TextView idTextViewAddressHomepage;

  @NonNull
  public final TextView idTextViewAddressLatitude;

  @NonNull
  public final TextView idTextViewAddressLongitude;

  @NonNull
  public final TextView idTextViewAddressNearHighway;

  @NonNull
  public final TextView idTextViewAddressPhone;

  @NonNull
  public final TextView idTextViewAddressStreet;

  @NonNull
  public final TextView idTextViewAddressTitle;

  /**
   * Parameter order must match the argument order in bind; the eleven view parameters after the
   * toggle button are all ConstraintLayout or TextView, so swapping two of the same type would
   * compile and quietly bind the wrong views.
   */
  private LayoutDetailsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton idButtonAddressToggleDetails,
      @NonNull ConstraintLayout idConstraintLayoutDetailsAddressSeparator,
      @NonNull TextView idTextViewAddressCity, @NonNull TextView idTextViewAddressCountry,
      @NonNull TextView idTextViewAddressFax, @NonNull TextView idTextViewAddressHomepage,
      @NonNull TextView idTextViewAddressLatitude, @NonNull TextView idTextViewAddressLongitude,
      @NonNull TextView idTextViewAddressNearHighway, @NonNull TextView idTextViewAddressPhone,
      @NonNull TextView idTextViewAddressStreet, @NonNull TextView idTextViewAddressTitle) {
    this.rootView = rootView;
    this.idButtonAddressToggleDetails = idButtonAddressToggleDetails;
    this.idConstraintLayoutDetailsAddressSeparator = idConstraintLayoutDetailsAddressSeparator;
    this.idTextViewAddressCity = idTextViewAddressCity;
    this.idTextViewAddressCountry = idTextViewAddressCountry;
    this.idTextViewAddressFax = idTextViewAddressFax;
    this.idTextViewAddressHomepage = idTextViewAddressHomepage;
    this.idTextViewAddressLatitude = idTextViewAddressLatitude;
    this.idTextViewAddressLongitude = idTextViewAddressLongitude;
    this.idTextViewAddressNearHighway = idTextViewAddressNearHighway;
    this.idTextViewAddressPhone = idTextViewAddressPhone;
    this.idTextViewAddressStreet = idTextViewAddressStreet;
    this.idTextViewAddressTitle = idTextViewAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the result is a detached tree with
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters, and attaching stays
    // under the attachToParent flag below.
    View root = inflater.inflate(R.layout.layout_details_address, parent, false);
    // The parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout missing any of the twelve views fails here rather than
    // later at use.
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: toggle, separator, city, country, fax, homepage, latitude,
    // longitude, near highway, phone, street, title. If latitude is absent, the first six succeed,
    // the seventh breaks with id equal to R.id.id_text_view_address_latitude, and the last five
    // are never searched.
    missingId: {
      id = R.id.id_button_address_toggle_details;
      ToggleButton idButtonAddressToggleDetails = ViewBindings.findChildViewById(rootView, id);
      if (idButtonAddressToggleDetails == null) {
        break missingId;
      }

      id = R.id.id_constraint_layout_details_address_separator;
      ConstraintLayout idConstraintLayoutDetailsAddressSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsAddressSeparator == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_city;
      TextView idTextViewAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressCity == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_country;
      TextView idTextViewAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressCountry == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_fax;
      TextView idTextViewAddressFax = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressFax == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_homepage;
      TextView idTextViewAddressHomepage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressHomepage == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_latitude;
      TextView idTextViewAddressLatitude = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressLatitude == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_longitude;
      TextView idTextViewAddressLongitude = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressLongitude == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_near_highway;
      TextView idTextViewAddressNearHighway = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressNearHighway == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_phone;
      TextView idTextViewAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressPhone == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_street;
      TextView idTextViewAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressStreet == null) {
        break missingId;
      }

      id = R.id.id_text_view_address_title;
      TextView idTextViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewAddressTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root view must itself be a
      // ConstraintLayout for this cast.
      return new LayoutDetailsAddressBinding((ConstraintLayout) rootView,
          idButtonAddressToggleDetails, idConstraintLayoutDetailsAddressSeparator,
          idTextViewAddressCity, idTextViewAddressCountry, idTextViewAddressFax,
          idTextViewAddressHomepage, idTextViewAddressLatitude, idTextViewAddressLongitude,
          idTextViewAddressNearHighway, idTextViewAddressPhone, idTextViewAddressStreet,
          idTextViewAddressTitle);
    }
    // The break is the only way to reach this line; it turns the ID left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
