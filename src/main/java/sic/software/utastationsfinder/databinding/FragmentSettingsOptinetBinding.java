/*
 * Wraps the optinet settings layout (R.layout.fragment_settings_optinet) in an object holding its
 * ConstraintLayout root and eight required child views, among them a button, a RecyclerView and a
 * SeekBar. Callers get it through inflate, which builds the tree and delegates to bind, or call
 * bind directly on a tree built elsewhere. bind checks the views one at a time and either returns
 * a fully populated instance or throws naming the first id it failed to find, so no partly filled
 * binding is ever returned.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentSettingsOptinetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestpriceTitle;

  @NonNull
  public final Button idButtonSettingsOptinetActivate;

  /**
   * A nested ConstraintLayout, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutSettingsOptinetHeader;

  @NonNull
  public final RecyclerView idRecyclerViewSettingsOptinetList;

  @NonNull
  public final SeekBar idSeekBarSettingsOptinetRadius;

  @NonNull
  public final TextView idTextViewSettingsOptinetHeader;

  @NonNull
  public final TextView idTextViewSettingsOptinetLabel;

  @NonNull
  public final TextView idTextViewSettingsOptinetRadius;

  /**
   * Private, so the only way to an instance is bind, which has already verified every argument is
   * non-null.
   */
  private FragmentSettingsOptinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestpriceTitle, @NonNull Button idButtonSettingsOptinetActivate,
      @NonNull ConstraintLayout idConstraintLayoutSettingsOptinetHeader,
      @NonNull RecyclerView idRecyclerViewSettingsOptinetList,
      @NonNull SeekBar idSeekBarSettingsOptinetRadius,
      @NonNull TextView idTextViewSettingsOptinetHeader,
      @NonNull TextView idTextViewSettingsOptinetLabel,
      @NonNull TextView idTextViewSettingsOptinetRadius) {
    this.rootView = rootView;
    this.bestpriceTitle = bestpriceTitle;
    this.idButtonSettingsOptinetActivate = idButtonSettingsOptinetActivate;
    this.idConstraintLayoutSettingsOptinetHeader = idConstraintLayoutSettingsOptinetHeader;
    this.idRecyclerViewSettingsOptinetList = idRecyclerViewSettingsOptinetList;
    this.idSeekBarSettingsOptinetRadius = idSeekBarSettingsOptinetRadius;
    this.idTextViewSettingsOptinetHeader = idTextViewSettingsOptinetHeader;
    this.idTextViewSettingsOptinetLabel = idTextViewSettingsOptinetLabel;
    this.idTextViewSettingsOptinetRadius = idTextViewSettingsOptinetRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsOptinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsOptinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that bind always gets the layout's top view. The
    // parent, when given, only shapes layout params here, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_optinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsOptinetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both the seek bar and the label
    // were absent, id would hold id_seek_bar_settings_optinet_radius when the break happens, so
    // only that one is reported.
    missingId: {
      id = R.id.bestpriceTitle;
      TextView bestpriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestpriceTitle == null) {
        break missingId;
      }

      id = R.id.id_button_settings_optinet_activate;
      // The result's type comes from the declared variable, so a view that has this id but is not
      // a Button fails with a ClassCastException here rather than with the missing-id exception.
      Button idButtonSettingsOptinetActivate = ViewBindings.findChildViewById(rootView, id);
      if (idButtonSettingsOptinetActivate == null) {
        break missingId;
      }

      id = R.id.id_constraint_layout_settings_optinet_header;
      ConstraintLayout idConstraintLayoutSettingsOptinetHeader = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutSettingsOptinetHeader == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_settings_optinet_list;
      RecyclerView idRecyclerViewSettingsOptinetList = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewSettingsOptinetList == null) {
        break missingId;
      }

      id = R.id.id_seek_bar_settings_optinet_radius;
      SeekBar idSeekBarSettingsOptinetRadius = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarSettingsOptinetRadius == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_optinet_header;
      TextView idTextViewSettingsOptinetHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsOptinetHeader == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_optinet_label;
      TextView idTextViewSettingsOptinetLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsOptinetLabel == null) {
        break missingId;
      }

      id = R.id.id_text_view_settings_optinet_radius;
      TextView idTextViewSettingsOptinetRadius = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSettingsOptinetRadius == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new FragmentSettingsOptinetBinding((ConstraintLayout) rootView, bestpriceTitle,
          idButtonSettingsOptinetActivate, idConstraintLayoutSettingsOptinetHeader,
          idRecyclerViewSettingsOptinetList, idSeekBarSettingsOptinetRadius,
          idTextViewSettingsOptinetHeader, idTextViewSettingsOptinetLabel,
          idTextViewSettingsOptinetRadius);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
