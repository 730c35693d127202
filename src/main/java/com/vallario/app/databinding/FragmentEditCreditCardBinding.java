/*
 * Binds the edit-card layout's widgets to typed fields. These are the holder's name and address
 * lines, a validation-enabled expiration date picker, the card type image and number, update and
 * close buttons, and two action texts. inflate builds R.layout.fragment_edit_credit_card and
 * passes its root to bind. bind resolves all ten child views in order and constructs the binding
 * only when each one is present. The instance keeps only final references into a view tree the
 * caller owns.
 */
package com.vallario.app.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledCreditCardExpirationDatePicker;

/**
 * Only bind creates instances, so every public field is a non-null view for as long as the binding
 * exists.
 */
public final class FragmentEditCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView addressLineTextView;

  @NonNull
  public final TextView cityStateZipTextView;

  @NonNull
  public final ValidationEnabledCreditCardExpirationDatePicker expirationDatePicker;

  @NonNull
  public final ImageView cardTypeImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final MaterialButton editCreditCardUpdateButton;

  @NonNull
  public final MaterialButton editCreditCardCloseButton;

  @NonNull
  public final TextView setAsDefaultTextView;

  @NonNull
  public final TextView removeFromWalletTextView;

  /**
   * Copies the views it receives into fields without checking them. bind guarantees that none of
   * them is null before this constructor is called.
   */
  private FragmentEditCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView addressLineTextView,
      @NonNull TextView cityStateZipTextView,
      @NonNull ValidationEnabledCreditCardExpirationDatePicker expirationDatePicker,
      @NonNull ImageView cardTypeImageView, @NonNull TextView cardNumberTextView,
      @NonNull MaterialButton editCreditCardUpdateButton,
      @NonNull MaterialButton editCreditCardCloseButton, @NonNull TextView setAsDefaultTextView,
      @NonNull TextView removeFromWalletTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.addressLineTextView = addressLineTextView;
    this.cityStateZipTextView = cityStateZipTextView;
    this.expirationDatePicker = expirationDatePicker;
    this.cardTypeImageView = cardTypeImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.editCreditCardUpdateButton = editCreditCardUpdateButton;
    this.editCreditCardCloseButton = editCreditCardCloseButton;
    this.setAsDefaultTextView = setAsDefaultTextView;
    this.removeFromWalletTextView = removeFromWalletTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached and added by hand when attachToParent is true. A null parent
   * in that case fails at addView.
   */
  @NonNull
  public static FragmentEditCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten views beneath rootView in declaration order and casts rootView to
   * LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public static FragmentEditCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID that was not found. A full set of
    // views returns from inside the block instead.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.address_line_text_view;
      TextView addressLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTextView == null) {
        break missingId;
      }

      id = R.id.city_state_zip_text_view;
      TextView cityStateZipTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZipTextView == null) {
        break missingId;
      }

      // The picker is looked up by R.id.expiration_date_picker and typed as the project's
      // validation-enabled picker, so a view under that ID of any other type fails at this
      // assignment.
      id = R.id.expiration_date_picker;
      ValidationEnabledCreditCardExpirationDatePicker expirationDatePicker = ViewBindings.findChildViewById(rootView,
          id);
      if (expirationDatePicker == null) {
        break missingId;
      }

      id = R.id.card_type_image_view;
      ImageView cardTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImageView == null) {
        break missingId;
      }

      id = R.id.card_number_text_view;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      // The IDs from here on use the entry names exactly as the layout declares them, so they must
      // match those mixed-case names to be found.
      id = R.id.editCreditCard_update_Button;
      MaterialButton editCreditCardUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (editCreditCardUpdateButton == null) {
        break missingId;
      }

      id = R.id.editCreditCard_close_Button;
      MaterialButton editCreditCardCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (editCreditCardCloseButton == null) {
        break missingId;
      }

      id = R.id.setAsDefaultTextView;
      TextView setAsDefaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefaultTextView == null) {
        break missingId;
      }

      // As a worked case, if only removeFromWalletTextView is absent, the nine earlier lookups
      // pass, the break leaves id at R.id.removeFromWalletTextView, and that entry is the one
      // named in the message.
      id = R.id.removeFromWalletTextView;
      TextView removeFromWalletTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeFromWalletTextView == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views, which is what makes the @NonNull
      // fields hold.
      return new FragmentEditCreditCardBinding((LinearLayout) rootView, nameTextView,
          addressLineTextView, cityStateZipTextView, expirationDatePicker, cardTypeImageView,
          cardNumberTextView, editCreditCardUpdateButton, editCreditCardCloseButton,
          setAsDefaultTextView, removeFromWalletTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception text
    // points to the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when the layout lacks several.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
