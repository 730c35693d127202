/*
 * Exposes the join button and the learn-more text of the status-join promo. inflate places the
 * layout's views into the given parent and binds to parent. bind can also be used alone on a view
 * that already holds them. The button is looked up first, so if both are absent the exception
 * names join_button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

/**
 * The two-argument inflate adds layout/status_join_promo to parent,
     and parent becomes the root of the binding.
 */
public final class StatusJoinPromoBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final TextView textViewLearnMore;

  private StatusJoinPromoBinding(@NonNull View rootView, @NonNull MaterialButton joinButton,
      @NonNull TextView textViewLearnMore) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.textViewLearnMore = textViewLearnMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusJoinPromoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.status_join_promo, parent);
    return bind(parent);
  }

  @NonNull
  public static StatusJoinPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.join_button;
      // The lookup is generic, so a view with this ID that is not a MaterialButton throws
      // ClassCastException here instead of reaching the break.
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.text_view_learn_more;
      TextView textViewLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewLearnMore == null) {
        break missingId;
      }

      return new StatusJoinPromoBinding(rootView, joinButton, textViewLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
