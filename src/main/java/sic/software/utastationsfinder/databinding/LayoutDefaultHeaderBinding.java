/*
 * Binds a header layout that is inflated straight into a caller-supplied parent, exposing its
 * title TextView and inner ConstraintLayout. inflate always needs a parent, inflates into it, and
 * then binds the parent itself. As a result, getRoot returns that parent rather than a new view.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutDefaultHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View because it may be whatever container the header was inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView defaultHeaderTitle;

  @NonNull
  public final ConstraintLayout layoutDefaultHeaderLayout;

  private LayoutDefaultHeaderBinding(@NonNull View rootView, @NonNull TextView defaultHeaderTitle,
      @NonNull ConstraintLayout layoutDefaultHeaderLayout) {
    this.rootView = rootView;
    this.defaultHeaderTitle = defaultHeaderTitle;
    this.layoutDefaultHeaderLayout = layoutDefaultHeaderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated content to it, so no
    // separate addView step is needed.
    inflater.inflate(R.layout.layout_default_header, parent);
    // The parent is bound, so both lookups search among the parent's children, including the ones
    // just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutDefaultHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.default_header_title;
      TextView defaultHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeaderTitle == null) {
        break missingId;
      }

      id = R.id.layout_default_header_layout;
      ConstraintLayout layoutDefaultHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultHeaderLayout == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as root as long as both children are
      // found.
      return new LayoutDefaultHeaderBinding(rootView, defaultHeaderTitle,
          layoutDefaultHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
