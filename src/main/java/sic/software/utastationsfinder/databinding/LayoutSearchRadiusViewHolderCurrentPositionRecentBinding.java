/*
 * Inflates layout_search_radius_view_holder_current_position_recent and binds its two children, an
 * ImageView and a TextView, beneath a ConstraintLayout root. Either inflate overload builds the
 * tree and passes it to bind. bind can also wrap a view created elsewhere, and succeeds only when
 * both ids resolve under the root.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class LayoutSearchRadiusViewHolderCurrentPositionRecentBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, the accessor ViewBinding defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon;

  @NonNull
  public final TextView idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle;

  /**
   * Only bind calls this, with both children already confirmed non-null.
   */
  private LayoutSearchRadiusViewHolderCurrentPositionRecentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon,
      @NonNull TextView idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle) {
    this.rootView = rootView;
    this.idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon = idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon;
    this.idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle = idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot give the root layout params from a container, so they come
   * later from whatever view group the caller adds it to.
   */
  @NonNull
  public static LayoutSearchRadiusViewHolderCurrentPositionRecentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRadiusViewHolderCurrentPositionRecentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return this layout's root; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_search_radius_view_holder_current_position_recent, parent, false);
    // Attaching with a null parent throws on addView, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRadiusViewHolderCurrentPositionRecentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // The icon is checked before the title; if both are absent the error names the icon id.
      id = R.id.id_image_view_search_radius_view_holder_current_position_recent_icon;
      ImageView idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_search_radius_view_holder_current_position_recent_title;
      TextView idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // instead of returning a binding.
      return new LayoutSearchRadiusViewHolderCurrentPositionRecentBinding((ConstraintLayout) rootView,
          idImageViewSearchRadiusViewHolderCurrentPositionRecentIcon,
          idTextViewSearchRadiusViewHolderCurrentPositionRecentTitle);
    }
    // id here is whichever of the two lookups broke out; getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
