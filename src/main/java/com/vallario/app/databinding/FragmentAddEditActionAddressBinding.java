/*
 * Binds the widgets of the add/edit address layout to typed fields, so a fragment can use them
 * without repeated lookups. inflate builds the tree from R.layout.fragment_add_edit_action_address
 * and passes its root to bind. bind resolves fifteen required child views by ID and only then
 * calls the private constructor, so every instance holds a full set of non-null references. The
 * binding keeps no state beyond these final references. The caller owns the view tree and should
 * not keep the binding longer than the views it points to.
 */
package com.vallario.app.databinding;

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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.vallario.app.R;
import com.vallario.app.customViews.ValidationEnabledEditText;
import com.vallario.app.customViews.ValidationEnabledSpinner;

/**
 * Instances come only from bind, because the constructor is private. The public final fields are
 * plain view references, so reading them costs nothing once binding is done.
 */
public final class FragmentAddEditActionAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ValidationEnabledEditText phoneField;

  @NonNull
  public final ValidationEnabledEditText addressField;

  @NonNull
  public final ValidationEnabledEditText firstNameField;

  @NonNull
  public final ValidationEnabledEditText lastNameField;

  @NonNull
  public final ValidationEnabledEditText emailField;

  @NonNull
  public final ValidationEnabledEditText notesField;

  @NonNull
  public final ValidationEnabledEditText postcodeField;

  @NonNull
  public final ValidationEnabledSpinner countrySpinner;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout contentFrame;

  /**
   * Stores each view exactly as given and does no lookup or checking of its own. bind is the only
   * caller, and it guarantees that every argument is a non-null view found beneath rootView.
   */
  private FragmentAddEditActionAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull ValidationEnabledEditText phoneField,
      @NonNull ValidationEnabledEditText addressField,
      @NonNull ValidationEnabledEditText firstNameField,
      @NonNull ValidationEnabledEditText lastNameField,
      @NonNull ValidationEnabledEditText emailField, @NonNull ValidationEnabledEditText notesField,
      @NonNull ValidationEnabledEditText postcodeField, @NonNull ValidationEnabledSpinner countrySpinner,
      @NonNull MaterialButton submitButton, @NonNull MaterialCheckBox termsCheckBox,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView headerText, @NonNull LinearLayout contentFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.notesField = notesField;
    this.postcodeField = postcodeField;
    this.countrySpinner = countrySpinner;
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerText = headerText;
    this.contentFrame = contentFrame;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true. Passing
   * parent even when attachToParent is false lets the inflater build the root's layout params from
   * the parent's type. attachToParent true needs a non-null parent, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentAddEditActionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_add_edit_action_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order. rootView must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentAddEditActionAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for any missing view. A failed lookup breaks out with id
    // still set to the ID that was not found, while a full set of views returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Setting id before each lookup lets the error name the exact view that failed. For example,
      // if first_name_field is absent, the toolbar, phone and address checks have already passed,
      // and id still holds R.id.first_name_field at the break.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.phone_field;
      ValidationEnabledEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.address_field;
      ValidationEnabledEditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.first_name_field;
      ValidationEnabledEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.last_name_field;
      ValidationEnabledEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.email_field;
      ValidationEnabledEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.notes_field;
      ValidationEnabledEditText notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.postcode_field;
      ValidationEnabledEditText postcodeField = ViewBindings.findChildViewById(rootView, id);
      if (postcodeField == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      ValidationEnabledSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      MaterialCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      LinearLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new FragmentAddEditActionAddressBinding((LinearLayout) rootView, toolbar, phoneField,
          addressField, firstNameField, lastNameField, emailField, notesField, postcodeField,
          countrySpinner, submitButton, termsCheckBox, primaryButton, secondaryButton, headerText,
          contentFrame);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message shows the
    // layout's ID entry, such as postcode_field, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. A layout that lacks several of these
    // views fails on whichever one is checked earliest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
