/*
 * Binds the radius search layout: a root ConstraintLayout holding a progress bar, a recycler view,
 * an edit text, a seek bar and a text view. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id in declaration order and builds the binding through the private
 * constructor only when all five exist. Otherwise it throws a NullPointerException naming the
 * first id it did not find.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentSearchRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar radiusProgressBar;

  /**
   * No adapter or layout manager is set here; the code holding the binding must supply both.
   */
  @NonNull
  public final RecyclerView radiusRecyclerView;

  @NonNull
  public final EditText radiusSearchEditText;

  /**
   * This binding does not configure the SeekBar's range or listener.
   */
  @NonNull
  public final SeekBar radiusSeekBar;

  @NonNull
  public final TextView radiusTextView;

  private FragmentSearchRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar radiusProgressBar, @NonNull RecyclerView radiusRecyclerView,
      @NonNull EditText radiusSearchEditText, @NonNull SeekBar radiusSeekBar,
      @NonNull TextView radiusTextView) {
    this.rootView = rootView;
    this.radiusProgressBar = radiusProgressBar;
    this.radiusRecyclerView = radiusRecyclerView;
    this.radiusSearchEditText = radiusSearchEditText;
    this.radiusSeekBar = radiusSeekBar;
    this.radiusTextView = radiusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new view itself, which bind then needs as its
    // root.
    View root = inflater.inflate(R.layout.fragment_search_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRadiusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // If radiusSeekBar and radiusTextView are both absent, the break at the seek bar check fires
    // first, and only its id is reported.
    missingId: {
      id = R.id.radiusProgressBar;
      ProgressBar radiusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusProgressBar == null) {
        break missingId;
      }

      id = R.id.radiusRecyclerView;
      RecyclerView radiusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (radiusRecyclerView == null) {
        break missingId;
      }

      id = R.id.radiusSearchEditText;
      EditText radiusSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (radiusSearchEditText == null) {
        break missingId;
      }

      id = R.id.radiusSeekBar;
      SeekBar radiusSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekBar == null) {
        break missingId;
      }

      id = R.id.radiusTextView;
      TextView radiusTextView = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextView == null) {
        break missingId;
      }

      return new FragmentSearchRadiusBinding((ConstraintLayout) rootView, radiusProgressBar,
          radiusRecyclerView, radiusSearchEditText, radiusSeekBar, radiusTextView);
    }
    // getResourceName maps the int id back to a package:type/entry name; for example, the message
    // ends in id/radiusSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
