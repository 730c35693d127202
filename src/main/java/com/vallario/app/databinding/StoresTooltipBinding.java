/*
 * Wraps the stores tooltip layout: a LinearLayout root that holds the tooltip's arrow image. Only
 * bind is offered, so the caller must already have the view; bind looks up the arrow by id and
 * returns the binding when it is found.
 */
package com.vallario.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class StoresTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipArrow;

  private StoresTooltipBinding(@NonNull LinearLayout rootView, @NonNull ImageView tooltipArrow) {
    this.rootView = rootView;
    this.tooltipArrow = tooltipArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tooltip_arrow;
      ImageView tooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipArrow == null) {
        break missingId;
      }

      return new StoresTooltipBinding((LinearLayout) rootView, tooltipArrow);
    }
    // This is reached only when the arrow lookup returned null; the id's resource name goes into
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
