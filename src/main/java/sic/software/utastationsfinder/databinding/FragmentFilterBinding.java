/*
 * Wraps the filter screen's layout in a holder of typed, non-null references, so callers read its
 * views as fields instead of looking them up by id. Control runs one way: either inflate overload
 * builds the view tree and hands its root to bind. Bind then resolves all fourteen child views and
 * calls the private constructor, the only place the fields are set. After construction the object
 * holds no other state and its fields never change, so each inflate or bind call yields a fresh
 * holder over the tree it was given.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;
import sic.software.utastationsfinder.ui.helpers.DefaultHeader;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is therefore non-null by the time a caller sees the object.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView fragmentFilterBrandsTextView;

  @NonNull
  public final DefaultHeader fragmentFilterHeader;

  @NonNull
  public final TextView fragmentFilterHeaderTitleTextView;

  @NonNull
  public final TextView fragmentFilterMyBrandsTextView;

  @NonNull
  public final ConstraintLayout fragmentFilterMyFilterHeaderLayout;

  @NonNull
  public final TextView fragmentFilterMyServicesTextView;

  @NonNull
  public final TextView fragmentFilterMyTypeTextView;

  @NonNull
  public final TextView fragmentFilterResetTextView;

  @NonNull
  public final TextView fragmentFilterServicesTextView;

  @NonNull
  public final TextView fragmentFilterTypeTextView;

  /**
   * The three lists are plain RecyclerView references with no adapter or layout manager set by
   * this class, so the owning screen must supply both before any list shows items.
   */
  @NonNull
  public final RecyclerView idRecyclerViewFilterSelectedBrands;

  @NonNull
  public final RecyclerView idRecyclerViewFilterSelectedFeatures;

  @NonNull
  public final RecyclerView idRecyclerViewFilterSelectedTypes;

  /**
   * Stores each argument unchanged with no checks of its own, relying on bind having already
   * rejected every null.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterTitle,
      @NonNull TextView fragmentFilterBrandsTextView, @NonNull DefaultHeader fragmentFilterHeader,
      @NonNull TextView fragmentFilterHeaderTitleTextView,
      @NonNull TextView fragmentFilterMyBrandsTextView,
      @NonNull ConstraintLayout fragmentFilterMyFilterHeaderLayout,
      @NonNull TextView fragmentFilterMyServicesTextView,
      @NonNull TextView fragmentFilterMyTypeTextView, @NonNull TextView fragmentFilterResetTextView,
      @NonNull TextView fragmentFilterServicesTextView,
      @NonNull TextView fragmentFilterTypeTextView,
      @NonNull RecyclerView idRecyclerViewFilterSelectedBrands,
      @NonNull RecyclerView idRecyclerViewFilterSelectedFeatures,
      @NonNull RecyclerView idRecyclerViewFilterSelectedTypes) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.fragmentFilterBrandsTextView = fragmentFilterBrandsTextView;
    this.fragmentFilterHeader = fragmentFilterHeader;
    this.fragmentFilterHeaderTitleTextView = fragmentFilterHeaderTitleTextView;
    this.fragmentFilterMyBrandsTextView = fragmentFilterMyBrandsTextView;
    this.fragmentFilterMyFilterHeaderLayout = fragmentFilterMyFilterHeaderLayout;
    this.fragmentFilterMyServicesTextView = fragmentFilterMyServicesTextView;
    this.fragmentFilterMyTypeTextView = fragmentFilterMyTypeTextView;
    this.fragmentFilterResetTextView = fragmentFilterResetTextView;
    this.fragmentFilterServicesTextView = fragmentFilterServicesTextView;
    this.fragmentFilterTypeTextView = fragmentFilterTypeTextView;
    this.idRecyclerViewFilterSelectedBrands = idRecyclerViewFilterSelectedBrands;
    this.idRecyclerViewFilterSelectedFeatures = idRecyclerViewFilterSelectedFeatures;
    this.idRecyclerViewFilterSelectedTypes = idRecyclerViewFilterSelectedTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below; if the end is reached, all
    // fourteen views were found and the method returns from inside it. Because id is reassigned
    // before each lookup, after a break it still holds the id that failed. For example, if only
    // the reset text view is absent, the first eight lookups succeed, id is set to its id, and the
    // message ends with fragment_filter_reset_text_view.
    missingId: {
      id = R.id.filterTitle;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so an id
      // placed on the root element would not be found here.
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.fragment_filter_brands_text_view;
      TextView fragmentFilterBrandsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterBrandsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_header;
      DefaultHeader fragmentFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterHeader == null) {
        break missingId;
      }

      id = R.id.fragment_filter_header_title_text_view;
      TextView fragmentFilterHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_my_brands_text_view;
      TextView fragmentFilterMyBrandsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMyBrandsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_my_filter_header_layout;
      // A nested ConstraintLayout found by id; it is a separate view from the root and is not what
      // getRoot returns.
      ConstraintLayout fragmentFilterMyFilterHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMyFilterHeaderLayout == null) {
        break missingId;
      }

      id = R.id.fragment_filter_my_services_text_view;
      TextView fragmentFilterMyServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMyServicesTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_my_type_text_view;
      TextView fragmentFilterMyTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterMyTypeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_reset_text_view;
      TextView fragmentFilterResetTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterResetTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_services_text_view;
      TextView fragmentFilterServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterServicesTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filter_type_text_view;
      TextView fragmentFilterTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilterTypeTextView == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_filter_selected_brands;
      RecyclerView idRecyclerViewFilterSelectedBrands = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFilterSelectedBrands == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_filter_selected_features;
      RecyclerView idRecyclerViewFilterSelectedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFilterSelectedFeatures == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_filter_selected_types;
      RecyclerView idRecyclerViewFilterSelectedTypes = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewFilterSelectedTypes == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // root of the wrong type is.
      return new FragmentFilterBinding((ConstraintLayout) rootView, filterTitle,
          fragmentFilterBrandsTextView, fragmentFilterHeader, fragmentFilterHeaderTitleTextView,
          fragmentFilterMyBrandsTextView, fragmentFilterMyFilterHeaderLayout,
          fragmentFilterMyServicesTextView, fragmentFilterMyTypeTextView,
          fragmentFilterResetTextView, fragmentFilterServicesTextView, fragmentFilterTypeTextView,
          idRecyclerViewFilterSelectedBrands, idRecyclerViewFilterSelectedFeatures,
          idRecyclerViewFilterSelectedTypes);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try block, and a layout lacking a required view
    // fails here at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
