/*
 * Holds typed references to the try-on status indicator's views. inflate creates the layout's own
 * root, optionally adds it to parent, and passes that root to bind. bind requires all five
 * children and returns a binding rooted at the layout's LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

/**
 * Binding for try_on_status_indicator: the try-on steps (viewStatusNodesContainer), the current
 * step's title and subtitle (indicatorView) and the picked indicator.
 */
public final class TryOnStatusIndicatorBinding implements ViewBinding {
  /**
   * The inflated layout root, or the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewStatusNodesContainer;

  @NonNull
  public final LinearLayout indicatorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView pickedIndicator;

  private TryOnStatusIndicatorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewStatusNodesContainer, @NonNull LinearLayout indicatorView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView pickedIndicator) {
    this.rootView = rootView;
    this.viewStatusNodesContainer = viewStatusNodesContainer;
    this.indicatorView = indicatorView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.pickedIndicator = pickedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryOnStatusIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached, so the value is the layout root even when attachToParent is true. A non-null
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.try_on_status_indicator, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TryOnStatusIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, indicator, title, subtitle, picked indicator. For example, if
    // title_view and picked_indicator are both absent, only title_view is named, because the block
    // is left at the first null.
    missingId: {
      id = R.id.view_status_nodes_container;
      LinearLayout viewStatusNodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusNodesContainer == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      LinearLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.picked_indicator;
      ImageView pickedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pickedIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new TryOnStatusIndicatorBinding((LinearLayout) rootView, viewStatusNodesContainer, indicatorView, titleView, subtitleView, pickedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
