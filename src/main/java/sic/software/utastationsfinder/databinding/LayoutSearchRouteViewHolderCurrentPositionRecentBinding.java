/*
 * Wraps one inflated row layout that has an icon image and a title text, so callers reach both
 * through typed fields instead of looking views up again. Both inflate overloads end in bind, and
 * bind can also take a root that was inflated elsewhere. bind finds each required child by id and
 * throws at once if one is absent, so a built instance always holds non-null views. The fields are
 * final, and getRoot hands back the same root the instance was built from.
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

public final class LayoutSearchRouteViewHolderCurrentPositionRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImageViewSearchRouteCurrentPositionRecentIcon;

  @NonNull
  public final TextView idTextViewSearchRouteCurrentPositionRecentTitle;

  private LayoutSearchRouteViewHolderCurrentPositionRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImageViewSearchRouteCurrentPositionRecentIcon,
      @NonNull TextView idTextViewSearchRouteCurrentPositionRecentTitle) {
    this.rootView = rootView;
    this.idImageViewSearchRouteCurrentPositionRecentIcon = idImageViewSearchRouteCurrentPositionRecentIcon;
    this.idTextViewSearchRouteCurrentPositionRecentTitle = idTextViewSearchRouteCurrentPositionRecentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRouteViewHolderCurrentPositionRecentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRouteViewHolderCurrentPositionRecentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand just below. Because of that, attachToParent set to true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.layout_search_route_view_holder_current_position_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRouteViewHolderCurrentPositionRecentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found. For example, a root with the icon but no title passes the
    // first check, breaks at the second, and the message names the title id.
    missingId: {
      id = R.id.id_image_view_search_route_current_position_recent_icon;
      ImageView idImageViewSearchRouteCurrentPositionRecentIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSearchRouteCurrentPositionRecentIcon == null) {
        break missingId;
      }

      id = R.id.id_text_view_search_route_current_position_recent_title;
      TextView idTextViewSearchRouteCurrentPositionRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSearchRouteCurrentPositionRecentTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException here
      // even when both children were found.
      return new LayoutSearchRouteViewHolderCurrentPositionRecentBinding((ConstraintLayout) rootView,
          idImageViewSearchRouteCurrentPositionRecentIcon, idTextViewSearchRouteCurrentPositionRecentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
