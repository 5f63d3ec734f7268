/*
 * Wraps the details fragment layout in typed fields. A ConstraintLayout root holds a list part
 * with a RecyclerView in a ScrollView and LinearLayout, and a single part with its own ScrollView
 * and LinearLayout. Three included sections are exposed as nested binding objects instead of
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up eight
 * children in order and hands each included section's view to that section's own bind. It builds
 * the instance only after every lookup and nested bind has succeeded.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view: bind wraps the view found under
   * R.id.id_details_header_single with LayoutDetailsHeaderSingleBinding.bind.
   */
  @NonNull
  public final LayoutDetailsHeaderSingleBinding idDetailsHeaderSingle;

  @NonNull
  public final LinearLayout idLinearLayoutDetailList;

  @NonNull
  public final LinearLayout idLinearLayoutDetailSingle;

  @NonNull
  public final RecyclerView idRecyclerViewDetailList;

  @NonNull
  public final ScrollView idScrollViewDetailsList;

  @NonNull
  public final ScrollView idScrollViewDetailsSingle;

  /**
   * Nested binding built from the view found under R.id.layoutDetailsOpeningHours.
   */
  @NonNull
  public final LayoutDetailsOpeningHoursBinding layoutDetailsOpeningHours;

  /**
   * Nested binding built from the view found under R.id.layoutDetailsPrice.
   */
  @NonNull
  public final LayoutDetailsPriceBinding layoutDetailsPrice;

  /**
   * Private, so instances come only from bind, which has already null-checked every view and built
   * the three nested bindings.
   */
  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDetailsHeaderSingleBinding idDetailsHeaderSingle,
      @NonNull LinearLayout idLinearLayoutDetailList,
      @NonNull LinearLayout idLinearLayoutDetailSingle,
      @NonNull RecyclerView idRecyclerViewDetailList, @NonNull ScrollView idScrollViewDetailsList,
      @NonNull ScrollView idScrollViewDetailsSingle,
      @NonNull LayoutDetailsOpeningHoursBinding layoutDetailsOpeningHours,
      @NonNull LayoutDetailsPriceBinding layoutDetailsPrice) {
    this.rootView = rootView;
    this.idDetailsHeaderSingle = idDetailsHeaderSingle;
    this.idLinearLayoutDetailList = idLinearLayoutDetailList;
    this.idLinearLayoutDetailSingle = idLinearLayoutDetailSingle;
    this.idRecyclerViewDetailList = idRecyclerViewDetailList;
    this.idScrollViewDetailsList = idScrollViewDetailsList;
    this.idScrollViewDetailsSingle = idScrollViewDetailsSingle;
    this.layoutDetailsOpeningHours = layoutDetailsOpeningHours;
    this.layoutDetailsPrice = layoutDetailsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attach as true would make inflate
    // return the parent, so attaching happens below and bind always gets the fragment's root.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight ids are checked in this order, each stored in id before its search, so a break
      // reports the first one absent. If only the price section is missing, seven steps succeed
      // and id ends as R.id.layoutDetailsPrice.
      id = R.id.id_details_header_single;
      // Typed as plain View because it is not stored; it is handed to the nested binding.
      View idDetailsHeaderSingle = ViewBindings.findChildViewById(rootView, id);
      if (idDetailsHeaderSingle == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws propagates before the
      // remaining ids are checked.
      LayoutDetailsHeaderSingleBinding binding_idDetailsHeaderSingle = LayoutDetailsHeaderSingleBinding.bind(idDetailsHeaderSingle);

      id = R.id.id_linear_layout_detail_list;
      LinearLayout idLinearLayoutDetailList = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDetailList == null) {
        break missingId;
      }

      id = R.id.id_linear_layout_detail_single;
      LinearLayout idLinearLayoutDetailSingle = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDetailSingle == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_detail_list;
      RecyclerView idRecyclerViewDetailList = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewDetailList == null) {
        break missingId;
      }

      id = R.id.id_scroll_view_details_list;
      ScrollView idScrollViewDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (idScrollViewDetailsList == null) {
        break missingId;
      }

      id = R.id.id_scroll_view_details_single;
      ScrollView idScrollViewDetailsSingle = ViewBindings.findChildViewById(rootView, id);
      if (idScrollViewDetailsSingle == null) {
        break missingId;
      }

      id = R.id.layoutDetailsOpeningHours;
      // Like the header, found as a plain View and converted to a nested binding right after the
      // null check.
      View layoutDetailsOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsOpeningHours == null) {
        break missingId;
      }
      LayoutDetailsOpeningHoursBinding binding_layoutDetailsOpeningHours = LayoutDetailsOpeningHoursBinding.bind(layoutDetailsOpeningHours);

      id = R.id.layoutDetailsPrice;
      // The last lookup; only after it succeeds does control reach the constructor.
      View layoutDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsPrice == null) {
        break missingId;
      }
      LayoutDetailsPriceBinding binding_layoutDetailsPrice = LayoutDetailsPriceBinding.bind(layoutDetailsPrice);

      // The cast throws ClassCastException if bind received a root that is not a ConstraintLayout.
      return new FragmentDetailsBinding((ConstraintLayout) rootView, binding_idDetailsHeaderSingle,
          idLinearLayoutDetailList, idLinearLayoutDetailSingle, idRecyclerViewDetailList,
          idScrollViewDetailsList, idScrollViewDetailsSingle, binding_layoutDetailsOpeningHours,
          binding_layoutDetailsPrice);
    }
    // Only reachable through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id not found, in the
    // package:type/entry form returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
