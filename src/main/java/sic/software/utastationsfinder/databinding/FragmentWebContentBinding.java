/*
 * Gives typed access to the WebView and title TextView of the web-content layout. inflate builds
 * the view tree, optionally attaches it to a parent, and passes the root to bind. bind fails with
 * a NullPointerException naming the first absent ID, so the fields of a returned binding are
 * always set.
 */
package sic.software.utastationsfinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sic.software.utastationsfinder.R;

public final class FragmentWebContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView idWebViewWebContent;

  @NonNull
  public final TextView webTitle;

  private FragmentWebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView idWebViewWebContent, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.idWebViewWebContent = idWebViewWebContent;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout parameters because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The WebView is checked before the title; if both are absent, only the WebView's ID appears
    // in the message.
    missingId: {
      id = R.id.id_web_view_web_content;
      WebView idWebViewWebContent = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewWebContent == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to pass.
      return new FragmentWebContentBinding((ConstraintLayout) rootView, idWebViewWebContent,
          webTitle);
    }
    // id still holds the ID whose lookup returned null at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
