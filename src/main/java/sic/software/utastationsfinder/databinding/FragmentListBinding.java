/*
 * Wraps the list layout and exposes its recycler list, a sort tab container and the distance and
 * price tabs as typed, non-null fields. Either inflate overload feeds the new tree to bind. Bind
 * finds the four children in a set order and builds the holder, or throws naming the first absent
 * id.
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

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTab;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView priceTab;

  /**
   * Found by its own id, separately from the two tab views; whether they sit inside it depends on
   * the layout and is not checked here.
   */
  @NonNull
  public final ConstraintLayout sortTabs;

  private FragmentListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceTab,
      @NonNull RecyclerView listRecyclerView, @NonNull TextView priceTab,
      @NonNull ConstraintLayout sortTabs) {
    this.rootView = rootView;
    this.distanceTab = distanceTab;
    this.listRecyclerView = listRecyclerView;
    this.priceTab = priceTab;
    this.sortTabs = sortTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's ConstraintLayout, which bind
    // casts; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is distance tab, list, price tab, sort tabs. For instance, if the price tab
    // and sort tabs are both missing, the first two lookups succeed, id stays on the price tab's
    // id, and only that name appears in the message.
    missingId: {
      id = R.id.distanceTab;
      TextView distanceTab = ViewBindings.findChildViewById(rootView, id);
      if (distanceTab == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceTab;
      TextView priceTab = ViewBindings.findChildViewById(rootView, id);
      if (priceTab == null) {
        break missingId;
      }

      id = R.id.sortTabs;
      ConstraintLayout sortTabs = ViewBindings.findChildViewById(rootView, id);
      if (sortTabs == null) {
        break missingId;
      }

      // The cast comes last, so missing children are reported before a wrong root type.
      return new FragmentListBinding((ConstraintLayout) rootView, distanceTab, listRecyclerView,
          priceTab, sortTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
