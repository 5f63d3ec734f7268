/*
 * Binds a row layout with three text views, all under one ConstraintLayout root. Callers inflate
 * through either overload or bind a root they already have. bind looks the views up in a set order
 * and builds the instance only when all three exist; otherwise it throws, naming the first one
 * missing. The fields are final, so a holder keeps the same views for its whole life.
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

public final class LayoutSettingsOptinetViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTextViewStationListDistance;

  @NonNull
  public final TextView idTextViewStationListPrice;

  @NonNull
  public final TextView idTextViewStationListTitle;

  private LayoutSettingsOptinetViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTextViewStationListDistance, @NonNull TextView idTextViewStationListPrice,
      @NonNull TextView idTextViewStationListTitle) {
    this.rootView = rootView;
    this.idTextViewStationListDistance = idTextViewStationListDistance;
    this.idTextViewStationListPrice = idTextViewStationListPrice;
    this.idTextViewStationListTitle = idTextViewStationListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsOptinetViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsOptinetViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never given to the inflater. Attaching happens through addView, which runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_optinet_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsOptinetViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is distance, price, title, and id is updated before each search so a break
    // reports the view being searched. For example, if only the title is absent, the first two
    // checks pass and the message carries the title id.
    missingId: {
      id = R.id.id_text_view_station_list_distance;
      TextView idTextViewStationListDistance = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListDistance == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_price;
      TextView idTextViewStationListPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListPrice == null) {
        break missingId;
      }

      id = R.id.id_text_view_station_list_title;
      TextView idTextViewStationListTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewStationListTitle == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast still requires the root to be a
      // ConstraintLayout.
      return new LayoutSettingsOptinetViewHolderBinding((ConstraintLayout) rootView,
          idTextViewStationListDistance, idTextViewStationListPrice, idTextViewStationListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
