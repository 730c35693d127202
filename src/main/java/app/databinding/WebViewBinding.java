/*
 * Wraps a layout whose root is itself the WebView, so there are no child lookups. inflate builds
 * it from LayoutIds.webView, and bind only checks and casts that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  private final WebView rootView;

  private WebViewBinding(WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  public WebView getRoot() {
    return rootView;
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding bind(View rootView) {
    // Fails early with the parameter name. A non-null root of another type throws
    // ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebViewBinding((WebView) rootView);
  }
}
