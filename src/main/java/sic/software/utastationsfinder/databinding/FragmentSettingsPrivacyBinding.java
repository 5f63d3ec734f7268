/*
 * Binds the privacy settings layout (R.layout.fragment_settings_privacy) to an object holding its
 * ConstraintLayout root, a nested ConstraintLayout, a SwitchCompat and three TextViews. inflate
 * creates the tree and calls bind. bind resolves the five ids in order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentSettingsPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the tree, not the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutSettingsPrivacyHeader;

  @NonNull
  public final SwitchCompat idSwitchSettingsPrivacyAnalytics;

  @NonNull
  public final TextView idTextViewSettingsPrivacyAnalytics;

  @NonNull
  public final TextView idTextViewSettingsPrivacyHeader;

  @NonNull
  public final TextView privacyTitle;

  private FragmentSettingsPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutSettingsPrivacyHeader,
      @NonNull SwitchCompat idSwitchSettingsPrivacyAnalytics,
      @NonNull TextView idTextViewSettingsPrivacyAnalytics,
      @NonNull TextView idTextViewSettingsPrivacyHeader, @NonNull TextView privacyTitle) {
    this.rootView = rootView;
    this.idConstraintLayoutSettingsPrivacyHeader = idConstraintLayoutSettingsPrivacyHeader;
    this.idSwitchSettingsPrivacyAnalytics = idSwitchSettingsPrivacyAnalytics;
    this.idTextViewSettingsPrivacyAnalytics = idTextViewSettingsPrivacyAnalytics;
    this.idTextViewSettingsPrivacyHeader = idTextViewSettingsPrivacyHeader;
    this.privacyTitle = privacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflating with false so that bind sees the layout's own
    // top view; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block through the label with id still set to the id just
    // searched. If the switch is missing, the nested ConstraintLayout has already been found and
    // the exception names id_switch_settings_privacy_analytics.
    missingId: {
      id = R.id.id_constraint_layout_settings_privacy_header;
      ConstraintLayout idConstraintLayoutSettingsPrivacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutSettingsPrivacyHeader == null) {
        break missingId;
      }

      id = R.id.id_switch_settings_privacy_analytics;
      // The SwitchCompat type is inferred from the variable, so a view with this id of another
      // class throws a ClassCastException rather than the missing-id exception.
      SwitchCompat idSwitchSettingsPrivacyAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (idSwitchSettingsPrivacyAnalytics == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_privacy_analytics;
      TextView idTextViewSettingsPrivacyAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPrivacyAnalytics == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_privacy_header;
      TextView idTextViewSettingsPrivacyHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPrivacyHeader == null) {
        break missingId;
      }

      id = R.id.privacyTitle;
      TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new FragmentSettingsPrivacyBinding((ConstraintLayout) rootView,
          idConstraintLayoutSettingsPrivacyHeader, idSwitchSettingsPrivacyAnalytics,
          idTextViewSettingsPrivacyAnalytics, idTextViewSettingsPrivacyHeader, privacyTitle);
    }
    // Reached only by a break; the id is resolved to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
