/*
 * Holds the views of the fragment_edit_password layout, whose root is a LinearLayout: a web view,
 * a loading indicator and a toolbar. inflate builds the layout and then calls bind, or a caller
 * can pass an existing root straight to bind. bind looks up each child once and builds the binding
 * only when all three are found.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.R;

public final class FragmentEditPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentEditPasswordBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull CircularProgressIndicator progressLoading, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, so it returns the inflated
    // root instead of the parent, and the parent still supplies layout parameters. When
    // attachToParent is true the root is added next, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor. id holds the last id tried:
    // if web_view is found but progress_loading is not, the error names progress_loading and
    // toolbar is never searched.
    missingId: {
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEditPasswordBinding((LinearLayout) rootView, webView, progressLoading,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
