/*
 * Binds a tab layout with a single text view, giving callers the text through a typed field and
 * the ConstraintLayout root through getRoot. Inflating passes through bind, which throws if the
 * text view cannot be found under the root.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutSearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTextViewSearchTab;

  private LayoutSearchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTextViewSearchTab) {
    this.rootView = rootView;
    this.idTextViewSearchTab = idTextViewSearchTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTabBinding bind(@NonNull View rootView) {
      // With only one child there is nothing to track, so no labeled block is used. The same
      // resource constant feeds both the lookup and the error message.
      TextView idTextViewSearchTab = ViewBindings.findChildViewById(rootView, R.id.id_text_view_search_tab);
      if (idTextViewSearchTab == null) {
          String missingId = rootView.getResources().getResourceName(R.id.id_text_view_search_tab);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutSearchTabBinding((ConstraintLayout) rootView, idTextViewSearchTab);
  }
}
