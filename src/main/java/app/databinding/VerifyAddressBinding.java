/*
 * Binds verify_address, a LinearLayout screen with a toolbar, a progress indicator, four text
 * views, a RecyclerView and a confirm button. inflate creates the tree and hands the root to bind,
 * which resolves eight IDs in a fixed order and builds the binding only if all are found. The
 * binding stores references only and sets no adapter, listener or visibility, so callers choose
 * which of the loading, list and empty-text views to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vallario.app.R;

public final class VerifyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noSuggestionsText;

  /**
   * Returned by this code without an adapter or layout manager; both must be set by the caller
   * before any items appear.
   */
  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialToolbar toolbar;

  private VerifyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator loadingView, @NonNull MaterialButton confirmButton,
      @NonNull TextView detailsText, @NonNull TextView labelText,
      @NonNull TextView noSuggestionsText, @NonNull RecyclerView suggestionsList,
      @NonNull TextView summaryText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.confirmButton = confirmButton;
    this.detailsText = detailsText;
    this.labelText = labelText;
    this.noSuggestionsText = noSuggestionsText;
    this.suggestionsList = suggestionsList;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the screen's own LinearLayout; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.verify_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order; toolbar is checked last, so a layout missing only the
    // toolbar performs seven successful lookups before failing with the toolbar's name.
    missingId: {
      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.no_suggestions_text;
      TextView noSuggestionsText = ViewBindings.findChildViewById(rootView, id);
      if (noSuggestionsText == null) {
        break missingId;
      }

      id = R.id.suggestions_list;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind is given a root of another
      // class, even when all eight children exist.
      return new VerifyAddressBinding((LinearLayout) rootView, loadingView, confirmButton,
          detailsText, labelText, noSuggestionsText, suggestionsList, summaryText, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
