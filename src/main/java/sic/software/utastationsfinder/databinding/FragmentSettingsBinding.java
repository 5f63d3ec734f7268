/*
 * Turns the settings screen layout into one object of typed view references: inflate builds the
 * tree from R.layout.fragment_settings and passes its root to bind. bind finds a DefaultHeader and
 * four TextViews and stores them with the root. An instance exists only after every lookup has
 * succeeded, so each public field can be used without a null check, while a layout lacking any of
 * the ids makes bind throw.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;
import sic.software.utastationsfinder.ui.helpers.DefaultHeader;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultHeader idDefaultHeaderSettingsHeader;

  @NonNull
  public final TextView idTextViewSettingsPrice;

  @NonNull
  public final TextView idTextViewSettingsPrivacy;

  @NonNull
  public final TextView idTextViewSettingsRadius;

  @NonNull
  public final TextView settingsTitle;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultHeader idDefaultHeaderSettingsHeader,
      @NonNull TextView idTextViewSettingsPrice, @NonNull TextView idTextViewSettingsPrivacy,
      @NonNull TextView idTextViewSettingsRadius, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.idDefaultHeaderSettingsHeader = idDefaultHeaderSettingsHeader;
    this.idTextViewSettingsPrice = idTextViewSettingsPrice;
    this.idTextViewSettingsPrivacy = idTextViewSettingsPrivacy;
    this.idTextViewSettingsRadius = idTextViewSettingsRadius;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned root as the layout's
    // own top view rather than the parent, while a non-null parent still supplies layout params;
    // attachToParent true therefore needs a parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the error path, and id always holds the
    // id last tried. So if the header and price views are found but the privacy view is not, the
    // exception names id_text_view_settings_privacy.
    missingId: {
      id = R.id.id_default_header_settings_header;
      DefaultHeader idDefaultHeaderSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (idDefaultHeaderSettingsHeader == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_price;
      TextView idTextViewSettingsPrice = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPrice == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_privacy;
      TextView idTextViewSettingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsPrivacy == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_radius;
      TextView idTextViewSettingsRadius = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsRadius == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The cast holds only when the layout's top view is a LinearLayout, which getRoot then
      // returns.
      return new FragmentSettingsBinding((LinearLayout) rootView, idDefaultHeaderSettingsHeader,
          idTextViewSettingsPrice, idTextViewSettingsPrivacy, idTextViewSettingsRadius,
          settingsTitle);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
