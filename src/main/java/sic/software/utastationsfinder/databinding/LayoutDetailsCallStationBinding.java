/*
 * Binds the call-station details layout to typed fields for its background, separator, two images
 * and text. Either inflate overload turns the layout resource into a view tree and hands the root
 * to bind. bind can also be called on a view that was already inflated elsewhere. It resolves each
 * child by ID and builds the instance, or throws a NullPointerException naming the first child it
 * could not find. The root doubles as the background field, so getRoot and that field return the
 * same object.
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

@SuppressWarnings({"unused", "all"})
public final class LayoutDetailsCallStationBinding implements ViewBinding {
  // Kept private and exposed through getRoot; here it is the same object as
  // idConstraintLayoutCallStationBackground.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutCallStationBackground;

  @NonNull
  public final ConstraintLayout idConstraintLayoutDetailsCallSeparator;

  @NonNull
  public final ImageView idImageViewCallStationBubble;

  @NonNull
  public final ImageView idImageViewCallStationCircle;

  @NonNull
  public final TextView idTextViewCallStation;

  private LayoutDetailsCallStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutCallStationBackground,
      @NonNull ConstraintLayout idConstraintLayoutDetailsCallSeparator,
      @NonNull ImageView idImageViewCallStationBubble,
      @NonNull ImageView idImageViewCallStationCircle, @NonNull TextView idTextViewCallStation) {
    this.rootView = rootView;
    this.idConstraintLayoutCallStationBackground = idConstraintLayoutCallStationBackground;
    this.idConstraintLayoutDetailsCallSeparator = idConstraintLayoutDetailsCallSeparator;
    this.idImageViewCallStationBubble = idImageViewCallStationBubble;
    this.idImageViewCallStationCircle = idImageViewCallStationCircle;
    this.idTextViewCallStation = idTextViewCallStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsCallStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsCallStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container, while false
    // keeps the inflater from attaching it. Attaching happens below only when asked, and parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_details_call_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsCallStationBinding bind(@NonNull View rootView) {
    // The root itself is the background, so it is cast rather than searched for; a root that is
    // not a ConstraintLayout fails here with ClassCastException before any child lookup.
    ConstraintLayout idConstraintLayoutCallStationBackground = (ConstraintLayout) rootView;

    int id = R.id.id_constraint_layout_details_call_separator;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found, and the code after the block reports exactly that one.
    missingId:
    {
      ConstraintLayout idConstraintLayoutDetailsCallSeparator = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDetailsCallSeparator == null) {
        break missingId;
      }

      id = R.id.id_image_view_call_station_bubble;
      ImageView idImageViewCallStationBubble = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewCallStationBubble == null) {
        break missingId;
      }

      id = R.id.id_image_view_call_station_circle;
      ImageView idImageViewCallStationCircle = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewCallStationCircle == null) {
        break missingId;
      }

      id = R.id.id_text_view_call_station;
      TextView idTextViewCallStation = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewCallStation == null) {
        break missingId;
      }

      return new LayoutDetailsCallStationBinding((ConstraintLayout) rootView,
          idConstraintLayoutCallStationBackground, idConstraintLayoutDetailsCallSeparator,
          idImageViewCallStationBubble, idImageViewCallStationCircle, idTextViewCallStation);
    }
    // Converts the numeric ID to its resource name, in the package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
