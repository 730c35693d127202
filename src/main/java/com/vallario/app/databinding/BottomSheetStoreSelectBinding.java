/*
 * Binds an already inflated view whose root is a LinearLayout holding a container, a question text
 * and an included tooltip. There is no inflate method, so the caller inflates the layout itself
 * and passes its root to bind.
 */
package com.vallario.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class BottomSheetStoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storeContainer;

  @NonNull
  public final TextView textViewStoresQuestion;

  /**
   * A nested holder for the tooltip's own views rather than a plain view.
   */
  @NonNull
  public final StoresTooltipBinding storesTooltip;

  private BottomSheetStoreSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout storeContainer, @NonNull TextView textViewStoresQuestion,
      @NonNull StoresTooltipBinding storesTooltip) {
    this.rootView = rootView;
    this.storeContainer = storeContainer;
    this.textViewStoresQuestion = textViewStoresQuestion;
    this.storesTooltip = storesTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStoreSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_container;
      LinearLayout storeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeContainer == null) {
        break missingId;
      }

      id = R.id.text_view_stores_question;
      TextView textViewStoresQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoresQuestion == null) {
        break missingId;
      }

      id = R.id.stores_tooltip;
      // The tooltip is first found as an untyped View, so this check only reports a missing
      // include; its inner views are bound by StoresTooltipBinding.bind on the next line.
      View storesTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (storesTooltipView == null) {
        break missingId;
      }
      StoresTooltipBinding storesTooltip = StoresTooltipBinding.bind(storesTooltipView);

      return new BottomSheetStoreSelectBinding((LinearLayout) rootView, storeContainer,
          textViewStoresQuestion, storesTooltip);
    }
    // id here is stores_tooltip or whichever earlier id failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
