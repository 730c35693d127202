/*
 * Connects the fragment_enter_credit_card layout to typed fields for a card entry form. inflate
 * creates the layout detached, adds it to parent if asked, then calls bind. bind looks up five
 * required children in a fixed order and either returns a binding that holds all of them or
 * throws, naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledCreditCardExpirationDatePicker;
import com.vallario.app.customViews.ValidationEnabledEditText;

public final class FragmentEnterCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationEnabledEditText editCardNumber;

  @NonNull
  public final ValidationEnabledCreditCardExpirationDatePicker expiryPicker;

  @NonNull
  public final ValidationEnabledEditText editCvv;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentEnterCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull ValidationEnabledEditText editCardNumber,
      @NonNull ValidationEnabledCreditCardExpirationDatePicker expiryPicker,
      @NonNull ValidationEnabledEditText editCvv, @NonNull MaterialCheckBox checkbox,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.editCardNumber = editCardNumber;
    this.expiryPicker = expiryPicker;
    this.editCvv = editCvv;
    this.checkbox = checkbox;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root and not the parent, which is what
    // bind needs. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_enter_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing view is reported: if both edit_cvv and save_button
    // are absent, id is edit_cvv when the break happens, so only that name appears.
    missingId: {
      id = R.id.edit_card_number;
      ValidationEnabledEditText editCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.expiry_picker;
      // findChildViewById searches below the root, not the root itself, and the view found must
      // really be of the declared picker type.
      ValidationEnabledCreditCardExpirationDatePicker expiryPicker = ViewBindings.findChildViewById(rootView,
          id);
      if (expiryPicker == null) {
        break missingId;
      }

      id = R.id.edit_cvv;
      ValidationEnabledEditText editCvv = ViewBindings.findChildViewById(rootView, id);
      if (editCvv == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentEnterCreditCardBinding((LinearLayout) rootView, editCardNumber,
          expiryPicker, editCvv, checkbox, saveButton);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
