/*
 * Holds the star_item views: a LinearLayout root, a question TextView and a nested LinearLayout.
 * inflate builds the tree without attaching it, optionally adds it to parent, then calls bind,
 * which requires both children to be present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class StarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  /**
   * Typed as LinearLayout so its children can be added or read through the ViewGroup API; if the
   * view with this ID is another class, bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout feedbackStarImagesView;

  private StarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText,
      @NonNull LinearLayout feedbackStarImagesView) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.feedbackStarImagesView = feedbackStarImagesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.feedback_star_images_view;
      LinearLayout feedbackStarImagesView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStarImagesView == null) {
        break missingId;
      }

      return new StarItemBinding((LinearLayout) rootView, questionText, feedbackStarImagesView);
    }
    // Reached only after a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
