/*
 * Gives typed access to a FrameLayout whose single required child is a CircularProgressIndicator.
 * There is only bind, no inflate, so the caller supplies a view that already exists. bind looks
 * the indicator up by id and throws NullPointerException naming the id if it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.R;

public final class IncludedSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private IncludedSectionBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. A missing loading_view breaks straight to the error path with id still
      // set to it.
      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new IncludedSectionBinding((FrameLayout) rootView, loadingView);
    }
    // Converts loading_view's numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
