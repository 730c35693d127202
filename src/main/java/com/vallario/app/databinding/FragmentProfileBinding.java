/*
 * Binds the root and nineteen child views of the fragment_profile layout to public final fields.
 * inflate ends in bind, so both entry points go through the same checks. bind looks up each view
 * beneath the root in the order the fields are declared. It builds the object through the private
 * constructor only once every lookup has succeeded. Otherwise it stops at the first absent ID and
 * throws a NullPointerException carrying that ID's resource name. Each ID's element must be of its
 * field's type or a subclass, or the assignment inside bind throws ClassCastException.
 */
package com.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.vallario.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editPasswordTextView;

  @NonNull
  public final TextView editAddressTextView;

  @NonNull
  public final MaterialButton changeDetailsButton;

  @NonNull
  public final LinearLayout addressesLayout;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final LinearLayout preferredStoreLayout;

  @NonNull
  public final LinearLayout storedCardsLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * These two layouts are bound side by side. The binding sets no visibility on either, so which
   * one is shown is left entirely to the caller.
   */
  @NonNull
  public final LinearLayout nikeLinkedLayout;

  @NonNull
  public final LinearLayout nikeUnlinkedLayout;

  @NonNull
  public final MaterialButton nikeAccountButton;

  /**
   * Fields such as email, name and birthDate hold the TextViews themselves, not the values
   * displayed in them.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView birthDate;

  @NonNull
  public final TextView addressNameView;

  @NonNull
  public final TextView addressLineView;

  @NonNull
  public final TextView cityLineView;

  /**
   * Declared as TextView, so only the TextView and View APIs are available through this field,
   * whatever subclass the layout uses.
   */
  @NonNull
  public final TextView addUserAddressButton;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * getting here.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editPasswordTextView, @NonNull TextView editAddressTextView,
      @NonNull MaterialButton changeDetailsButton, @NonNull LinearLayout addressesLayout,
      @NonNull LinearLayout changePasswordLayout, @NonNull LinearLayout preferredStoreLayout,
      @NonNull LinearLayout storedCardsLayout, @NonNull LinearLayout logoutLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout nikeLinkedLayout,
      @NonNull LinearLayout nikeUnlinkedLayout, @NonNull MaterialButton nikeAccountButton,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView birthDate,
      @NonNull TextView addressNameView, @NonNull TextView addressLineView,
      @NonNull TextView cityLineView, @NonNull TextView addUserAddressButton) {
    this.rootView = rootView;
    this.editPasswordTextView = editPasswordTextView;
    this.editAddressTextView = editAddressTextView;
    this.changeDetailsButton = changeDetailsButton;
    this.addressesLayout = addressesLayout;
    this.changePasswordLayout = changePasswordLayout;
    this.preferredStoreLayout = preferredStoreLayout;
    this.storedCardsLayout = storedCardsLayout;
    this.logoutLayout = logoutLayout;
    this.infoLayout = infoLayout;
    this.nikeLinkedLayout = nikeLinkedLayout;
    this.nikeUnlinkedLayout = nikeUnlinkedLayout;
    this.nikeAccountButton = nikeAccountButton;
    this.email = email;
    this.name = name;
    this.birthDate = birthDate;
    this.addressNameView = addressNameView;
    this.addressLineView = addressLineView;
    this.cityLineView = cityLineView;
    this.addUserAddressButton = addUserAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is handled separately below,
    // so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves id naming the failed view. For example,
    // if change_password_layout is absent, the three earlier lookups succeed, id holds
    // R.id.change_password_layout, and the remaining lookups never run.
    missingId: {
      id = R.id.edit_password_text_view;
      // The generic lookup casts its result to TextView at this assignment. An element of another
      // class with this ID throws ClassCastException instead of breaking out.
      TextView editPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordTextView == null) {
        break missingId;
      }

      id = R.id.edit_address_text_view;
      TextView editAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTextView == null) {
        break missingId;
      }

      id = R.id.change_details_button;
      MaterialButton changeDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDetailsButton == null) {
        break missingId;
      }

      id = R.id.addresses_layout;
      LinearLayout addressesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressesLayout == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.preferred_store_layout;
      LinearLayout preferredStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferredStoreLayout == null) {
        break missingId;
      }

      id = R.id.stored_cards_layout;
      LinearLayout storedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storedCardsLayout == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nike_linked_layout;
      LinearLayout nikeLinkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nikeLinkedLayout == null) {
        break missingId;
      }

      id = R.id.nike_unlinked_layout;
      LinearLayout nikeUnlinkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nikeUnlinkedLayout == null) {
        break missingId;
      }

      id = R.id.nike_account_button;
      MaterialButton nikeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (nikeAccountButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.birth_date;
      TextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.address_name_view;
      TextView addressNameView = ViewBindings.findChildViewById(rootView, id);
      if (addressNameView == null) {
        break missingId;
      }

      id = R.id.address_line_view;
      TextView addressLineView = ViewBindings.findChildViewById(rootView, id);
      if (addressLineView == null) {
        break missingId;
      }

      id = R.id.city_line_view;
      TextView cityLineView = ViewBindings.findChildViewById(rootView, id);
      if (cityLineView == null) {
        break missingId;
      }

      id = R.id.add_user_address_button;
      TextView addUserAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addUserAddressButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view. The argument order must match the
      // constructor's parameter order, since many parameters share a type and would not be caught
      // if swapped.
      return new FragmentProfileBinding((LinearLayout) rootView, editPasswordTextView,
          editAddressTextView, changeDetailsButton, addressesLayout, changePasswordLayout,
          preferredStoreLayout, storedCardsLayout, logoutLayout, infoLayout, nikeLinkedLayout,
          nikeUnlinkedLayout, nikeAccountButton, email, name, birthDate, addressNameView,
          addressLineView, cityLineView, addUserAddressButton);
    }
    // Converts the numeric ID of the first missing view into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
