/*
 * Wraps the brand picker layout so its title, search field and brand list are reachable as typed,
 * non-null fields. Either inflate overload builds the tree from fragment_filter_brands and passes
 * its root to bind. Bind looks up the three children in a fixed order and then calls the private
 * constructor. Bind can also be used alone on a tree inflated elsewhere.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentFilterBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brandsTitle;

  @NonNull
  public final EditText idEditTextBrandsSearch;

  @NonNull
  public final ListView idListViewBrands;

  private FragmentFilterBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandsTitle, @NonNull EditText idEditTextBrandsSearch,
      @NonNull ListView idListViewBrands) {
    this.rootView = rootView;
    this.brandsTitle = brandsTitle;
    this.idEditTextBrandsSearch = idEditTextBrandsSearch;
    this.idListViewBrands = idListViewBrands;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned root as the layout's own
    // ConstraintLayout, which bind casts; attaching is then done by hand, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run title, then search field, then list. A break leaves id on the first view not
    // found, so only that one is reported even when several are absent.
    missingId: {
      id = R.id.brandsTitle;
      TextView brandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandsTitle == null) {
        break missingId;
      }

      id = R.id.id_edit_text_brands_search;
      EditText idEditTextBrandsSearch = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextBrandsSearch == null) {
        break missingId;
      }

      id = R.id.id_list_view_brands;
      ListView idListViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (idListViewBrands == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root element that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentFilterBrandsBinding((ConstraintLayout) rootView, brandsTitle,
          idEditTextBrandsSearch, idListViewBrands);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here
    // is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
