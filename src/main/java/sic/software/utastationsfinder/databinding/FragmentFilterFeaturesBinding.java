/*
 * Wraps the feature selection layout, giving typed, non-null access to its feature list and its
 * title. Inflation always ends in bind, which resolves both children under the root and builds the
 * holder. A tree missing either child yields no holder, only a NullPointerException naming the
 * missing id.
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

public final class FragmentFilterFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter or layout manager on the list; the screen using it must supply
   * both.
   */
  @NonNull
  public final RecyclerView featureRecyclerView;

  @NonNull
  public final TextView featuresTitle;

  private FragmentFilterFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featureRecyclerView, @NonNull TextView featuresTitle) {
    this.rootView = rootView;
    this.featureRecyclerView = featureRecyclerView;
    this.featuresTitle = featuresTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout parameters but not attached, so the value
    // handed to bind is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_filter_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The feature list is looked up before the title, so if both are absent the reported id is the
    // list's.
    missingId: {
      id = R.id.featureRecyclerView;
      RecyclerView featureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featureRecyclerView == null) {
        break missingId;
      }

      id = R.id.featuresTitle;
      TextView featuresTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentFilterFeaturesBinding((ConstraintLayout) rootView, featureRecyclerView,
          featuresTitle);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
