/*
 * Binds a layout made of a progress bar, an image and a description text to typed fields. inflate
 * builds R.layout.fragment_braze_image_description and passes its root to bind. bind requires all
 * three child views before constructing, and throws naming the first one it cannot find.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

/**
 * The private constructor means instances exist only once bind has found all three views.
 */
public final class FragmentBrazeImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionTextView;

  private FragmentBrazeImageDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Adds the root to parent itself only when attachToParent is true, so a non-null parent is
   * required in that case.
   */
  @NonNull
  public static FragmentBrazeImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_braze_image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up progress_bar, then image_view, then description_text_view beneath rootView, and casts
   * rootView to LinearLayout.
   */
  @NonNull
  public static FragmentBrazeImageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If image_view is missing, the break leaves id at R.id.image_view. The message then names
    // that view rather than progress_bar, which was already found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      return new FragmentBrazeImageDescriptionBinding((LinearLayout) rootView, progressBar,
          imageView, descriptionTextView);
    }
    // The full package:type/entry resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
