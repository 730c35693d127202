/*
 * Wraps a layout whose root is itself a WebView, so the binding holds that single view and needs
 * no child lookups. inflate builds R.layout.fragment_braze_message_center_web and passes the root
 * to bind.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.vallario.app.R;

public final class FragmentBrazeMessageCenterWebBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private FragmentBrazeMessageCenterWebBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentBrazeMessageCenterWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_braze_message_center_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root with an exception naming rootView. It then casts the root to WebView,
   * which throws ClassCastException for any other view type.
   */
  @NonNull
  public static FragmentBrazeMessageCenterWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentBrazeMessageCenterWebBinding((WebView) rootView);
  }
}
