/*
 * Gives typed access to the fragment_enter_gift_card layout: a toolbar, two
 * ValidationEnabledEditText inputs for card number and PIN, and a continue button, all under a
 * LinearLayout root. inflate creates the tree and defers to bind. bind finds each child by id and
 * constructs the binding only if all four exist; the first absent one is reported in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledEditText;

public final class FragmentEnterGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarCustom;

  /**
   * findChildViewById is generic, so the cast to ValidationEnabledEditText happens on assignment
   * in bind. A view with this id but of another class therefore fails there with
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final ValidationEnabledEditText cardNumberInput;

  @NonNull
  public final ValidationEnabledEditText pinInput;

  @NonNull
  public final MaterialButton continueButton;

  private FragmentEnterGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbarCustom, @NonNull ValidationEnabledEditText cardNumberInput,
      @NonNull ValidationEnabledEditText pinInput, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.toolbarCustom = toolbarCustom;
    this.cardNumberInput = cardNumberInput;
    this.pinInput = pinInput;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets the parent provide layout params without adding the view. The
    // addView call that follows does the attaching, so parent may be null only when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_enter_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterGiftCardBinding bind(@NonNull View rootView) {
    // Lookup order is toolbar_custom, card_number_input, pin_input, continue_button, and id tracks
    // the current one. If pin_input is missing, the break skips continue_button entirely, and the
    // message names pin_input.
    int id;
    missingId: {
      id = R.id.toolbar_custom;
      MaterialToolbar toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.card_number_input;
      ValidationEnabledEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.pin_input;
      ValidationEnabledEditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FragmentEnterGiftCardBinding((LinearLayout) rootView, toolbarCustom,
          cardNumberInput, pinInput, continueButton);
    }
    // Converts the failing id to its resource entry name, so the exception reads as the view's id
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
