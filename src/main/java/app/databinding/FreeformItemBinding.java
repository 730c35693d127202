/*
 * Gives typed access to the freeform_item layout: a LinearLayout root holding a question TextView,
 * a feedback EditText and a character-count TextView. inflate creates the tree and passes its root
 * to bind. bind finds all three children by id and builds the binding only when each exists, so
 * the fields are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallario.app.R;

public final class FreeformItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionText;

  /**
   * findChildViewById's generic result is cast to EditText on assignment in bind. A view with this
   * id of an unrelated class fails there with ClassCastException.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView characterCountText;

  private FreeformItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionText,
      @NonNull EditText feedbackInput, @NonNull TextView characterCountText) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.feedbackInput = feedbackInput;
    this.characterCountText = characterCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent supply layout params without adding the view. The
    // addView call attaches it, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.freeform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeformItemBinding bind(@NonNull View rootView) {
    // Order is question_text, feedback_input, character_count_text. If feedback_input is missing,
    // character_count_text is never looked up, and the exception names feedback_input.
    int id;
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.feedback_input;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.character_count_text;
      TextView characterCountText = ViewBindings.findChildViewById(rootView, id);
      if (characterCountText == null) {
        break missingId;
      }

      return new FreeformItemBinding((LinearLayout) rootView, questionText, feedbackInput,
          characterCountText);
    }
    // The failing id is turned into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
