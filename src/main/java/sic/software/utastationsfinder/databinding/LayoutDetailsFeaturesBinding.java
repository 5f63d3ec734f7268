/*
 * Binds the features section of a layout: a header, a toggle, a separator, two titled lists and a
 * compact list, all as typed fields. Inflation produces the view tree, and bind resolves eight
 * children by ID in a fixed sequence. It stops at the first child not found and throws a
 * NullPointerException with that child's resource name. Only a fully resolved tree yields an
 * instance, so every field can be dereferenced without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsFeaturesBinding implements ViewBinding {
  // Returned by getRoot; this is the layout's root, cast from the view given to bind.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsFeaturesSeparator;

  // One of three list views this binding exposes; bind only locates them and sets no adapter or
  // layout manager on any of them.
  @NonNull
  public final RecyclerView idRecyclerViewFeaturesCompact;

  @NonNull
  public final RecyclerView idRecyclerViewFeaturesProducts;

  @NonNull
  public final RecyclerView idRecyclerViewFeaturesServices;

  @NonNull
  public final TextView idTextViewFeatureProductsTitle;

  @NonNull
  public final TextView idTextViewFeatureServicesTitle;

  @NonNull
  public final TextView idTextViewFeaturesHeader;

  // The binding only stores this reference; reading its checked state or reacting to changes is
  // left to code holding this field.
  @NonNull
  public final ToggleButton idToggleButtonFeaturesToggleDetails;

  private LayoutDetailsFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDetailsFeaturesSeparator,
      @NonNull RecyclerView idRecyclerViewFeaturesCompact,
      @NonNull RecyclerView idRecyclerViewFeaturesProducts,
      @NonNull RecyclerView idRecyclerViewFeaturesServices,
      @NonNull TextView idTextViewFeatureProductsTitle,
      @NonNull TextView idTextViewFeatureServicesTitle, @NonNull TextView idTextViewFeaturesHeader,
      @NonNull ToggleButton idToggleButtonFeaturesToggleDetails) {
    this.rootView = rootView;
    this.idConstraintLayoutDetailsFeaturesSeparator = idConstraintLayoutDetailsFeaturesSeparator;
    this.idRecyclerViewFeaturesCompact = idRecyclerViewFeaturesCompact;
    this.idRecyclerViewFeaturesProducts = idRecyclerViewFeaturesProducts;
    this.idRecyclerViewFeaturesServices = idRecyclerViewFeaturesServices;
    this.idTextViewFeatureProductsTitle = idTextViewFeatureProductsTitle;
    this.idTextViewFeatureServicesTitle = idTextViewFeatureServicesTitle;
    this.idTextViewFeaturesHeader = idTextViewFeaturesHeader;
    this.idToggleButtonFeaturesToggleDetails = idToggleButtonFeaturesToggleDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards, so the view added to parent is the same
    // root that bind then wraps.
    View root = inflater.inflate(R.layout.layout_details_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFeaturesBinding bind(@NonNull View rootView) {
    // Starting id at the first lookup's ID keeps it accurate for the error path even if this very
    // first search fails.
    int id = R.id.id_constraint_layout_details_features_separator;
    missingId:
    {
      ConstraintLayout idConstraintLayoutDetailsFeaturesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsFeaturesSeparator == null) {
        break missingId;
      }

      // Checks run in the same order as the constructor's parameters. With eight lookups, the
      // error reports whichever missing view comes first; for example, the compact list when both
      // it and the header are absent.
      id = R.id.id_recycler_view_features_compact;
      RecyclerView idRecyclerViewFeaturesCompact = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFeaturesCompact == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_features_products;
      RecyclerView idRecyclerViewFeaturesProducts = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFeaturesProducts == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_features_services;
      RecyclerView idRecyclerViewFeaturesServices = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFeaturesServices == null) {
        break missingId;
      }

      id = R.id.id_text_view_feature_products_title;
      TextView idTextViewFeatureProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeatureProductsTitle == null) {
        break missingId;
      }

      id = R.id.id_text_view_feature_services_title;
      TextView idTextViewFeatureServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeatureServicesTitle == null) {
        break missingId;
      }

      id = R.id.id_text_view_features_header;
      TextView idTextViewFeaturesHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewFeaturesHeader == null) {
        break missingId;
      }

      id = R.id.id_toggle_button_features_toggle_details;
      ToggleButton idToggleButtonFeaturesToggleDetails = ViewBindings.findChildViewById(rootView, id);
      if (idToggleButtonFeaturesToggleDetails == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so no argument here is null.
      return new LayoutDetailsFeaturesBinding((ConstraintLayout) rootView,
          idConstraintLayoutDetailsFeaturesSeparator, idRecyclerViewFeaturesCompact,
          idRecyclerViewFeaturesProducts, idRecyclerViewFeaturesServices,
          idTextViewFeatureProductsTitle, idTextViewFeatureServicesTitle, idTextViewFeaturesHeader,
          idToggleButtonFeaturesToggleDetails);
    }
    // getResourceName turns the integer ID back into its resource name, so the message names the
    // layout child rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
