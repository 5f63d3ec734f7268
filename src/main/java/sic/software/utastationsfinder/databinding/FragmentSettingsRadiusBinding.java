/*
 * Holds direct references to five views of the settings-radius layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate R.layout.fragment_settings_radius and
 * pass the result to bind. bind resolves every required child by ID and only then calls the
 * private constructor, so an instance always has all fields set. It can also be called directly on
 * a view inflated elsewhere.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

/**
 * Instances come only from bind, so each public field is a resolved view from one layout tree and
 * is never reassigned.
 */
public final class FragmentSettingsRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutSettingsRadiusHeader;

  @NonNull
  public final SeekBar idSeekBarSettingsRadius;

  @NonNull
  public final TextView idTextViewSettingsRadius;

  @NonNull
  public final TextView idTextViewSettingsRadiusHeader;

  @NonNull
  public final TextView radiusTitle;

  private FragmentSettingsRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutSettingsRadiusHeader,
      @NonNull SeekBar idSeekBarSettingsRadius, @NonNull TextView idTextViewSettingsRadius,
      @NonNull TextView idTextViewSettingsRadiusHeader, @NonNull TextView radiusTitle) {
    this.rootView = rootView;
    this.idConstraintLayoutSettingsRadiusHeader = idConstraintLayoutSettingsRadiusHeader;
    this.idSeekBarSettingsRadius = idSeekBarSettingsRadius;
    this.idTextViewSettingsRadius = idTextViewSettingsRadius;
    this.idTextViewSettingsRadiusHeader = idTextViewSettingsRadiusHeader;
    this.radiusTitle = radiusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_settings_radius, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsRadiusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that failed. For
    // example, if the header exists but the seek bar does not, id equals
    // R.id.id_seek_bar_settings_radius at the break and the last three views are never searched.
    missingId: {
      id = R.id.id_constraint_layout_settings_radius_header;
      ConstraintLayout idConstraintLayoutSettingsRadiusHeader = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutSettingsRadiusHeader == null) {
        break missingId;
      }

      id = R.id.id_seek_bar_settings_radius;
      SeekBar idSeekBarSettingsRadius = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarSettingsRadius == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_radius;
      TextView idTextViewSettingsRadius = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsRadius == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_radius_header;
      TextView idTextViewSettingsRadiusHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsRadiusHeader == null) {
        break missingId;
      }

      id = R.id.radiusTitle;
      TextView radiusTitle = ViewBindings.findChildViewById(rootView, id);
      if (radiusTitle == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSettingsRadiusBinding((ConstraintLayout) rootView,
          idConstraintLayoutSettingsRadiusHeader, idSeekBarSettingsRadius,
          idTextViewSettingsRadius, idTextViewSettingsRadiusHeader, radiusTitle);
    }
    // Reached only through a break; the resource name of the failed ID tells the reader which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
