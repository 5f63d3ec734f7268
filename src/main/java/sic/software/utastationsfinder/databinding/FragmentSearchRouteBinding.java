/*
 * Binds the route search layout: origin and destination edit texts, dot, line and swap images, a
 * progress bar and a recycler view of routes, all under a root ConstraintLayout. inflate creates
 * the view tree and passes it to bind. bind resolves the eight children by id one after another
 * and calls the private constructor only when every lookup returns a view. A failed lookup stops
 * the chain and throws with that id's resource name, so later ids are not checked.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentSearchRouteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView destinationDotImageView;

  @NonNull
  public final EditText destinationEditText;

  @NonNull
  public final EditText originEditText;

  @NonNull
  public final ProgressBar routeCalculationProgressBar;

  @NonNull
  public final ImageView routeLineImageView;

  @NonNull
  public final RecyclerView routesRecyclerView;

  @NonNull
  public final ImageView startDotImageView;

  /**
   * This is only a reference; nothing in this class connects it to the edit texts.
   */
  @NonNull
  public final ImageView swapImageView;

  /**
   * The parameters are positional and must stay in the order bind passes them. Reordering them
   * here without changing bind would mix up views of the same type, such as the two EditTexts or
   * the four ImageViews.
   */
  private FragmentSearchRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView destinationDotImageView, @NonNull EditText destinationEditText,
      @NonNull EditText originEditText, @NonNull ProgressBar routeCalculationProgressBar,
      @NonNull ImageView routeLineImageView, @NonNull RecyclerView routesRecyclerView,
      @NonNull ImageView startDotImageView, @NonNull ImageView swapImageView) {
    this.rootView = rootView;
    this.destinationDotImageView = destinationDotImageView;
    this.destinationEditText = destinationEditText;
    this.originEditText = originEditText;
    this.routeCalculationProgressBar = routeCalculationProgressBar;
    this.routeLineImageView = routeLineImageView;
    this.routesRecyclerView = routesRecyclerView;
    this.startDotImageView = startDotImageView;
    this.swapImageView = swapImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always fragment_search_route. When attaching is requested, it happens on the
    // next line rather than inside inflate.
    View root = inflater.inflate(R.layout.fragment_search_route, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRouteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Each id must match the id in the inflated layout, or its lookup returns null and bind throws.
    missingId: {
      // Example: with originEditText and swapImageView both missing, the first two lookups
      // succeed. The third sets id to R.id.originEditText and breaks, so swapImageView is never
      // looked up.
      id = R.id.destinationDotImageView;
      ImageView destinationDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationDotImageView == null) {
        break missingId;
      }

      id = R.id.destinationEditText;
      EditText destinationEditText = ViewBindings.findChildViewById(rootView, id);
      if (destinationEditText == null) {
        break missingId;
      }

      id = R.id.originEditText;
      EditText originEditText = ViewBindings.findChildViewById(rootView, id);
      if (originEditText == null) {
        break missingId;
      }

      id = R.id.routeCalculationProgressBar;
      ProgressBar routeCalculationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routeCalculationProgressBar == null) {
        break missingId;
      }

      id = R.id.routeLineImageView;
      ImageView routeLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (routeLineImageView == null) {
        break missingId;
      }

      id = R.id.routesRecyclerView;
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      id = R.id.startDotImageView;
      ImageView startDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (startDotImageView == null) {
        break missingId;
      }

      id = R.id.swapImageView;
      ImageView swapImageView = ViewBindings.findChildViewById(rootView, id);
      if (swapImageView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSearchRouteBinding((ConstraintLayout) rootView, destinationDotImageView,
          destinationEditText, originEditText, routeCalculationProgressBar, routeLineImageView,
          routesRecyclerView, startDotImageView, swapImageView);
    }
    // Only reached after a break, so id is the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
