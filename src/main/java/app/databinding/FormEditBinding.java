/*
 * Binds the edit form layout to seventeen final fields. Its ConstraintLayout root holds a toolbar,
 * a nested form of ValidationEnabledEditText fields and a ValidationEnabledSpinner, a checkbox,
 * buttons, a Barrier and a FrameLayout container. inflate creates ResourceLayouts.form_edit, adds
 * it to a parent only when asked and passes it to bind. bind looks up every id in a fixed order
 * and builds the binding when all are present; otherwise it throws NullPointerException naming the
 * first absent id. Instances hold only these view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import res.ResourceLayouts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.vallario.app.customViews.ValidationEnabledEditText;
import com.vallario.app.customViews.ValidationEnabledSpinner;

public final class FormEditBinding implements ViewBinding {
  /**
   * A ConstraintLayout because bind casts the root to that type; a layout whose root is another
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button formSubmitButton;

  /**
   * A Barrier is a helper that ConstraintLayout keeps as a child view, which is why bind can find
   * it by id like any widget.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton editAddressButton;

  @NonNull
  public final MaterialTextView editAddressHeader;

  @NonNull
  public final MaterialButton editAddressSecondaryButton;

  @NonNull
  public final AppCompatCheckBox editAddreessTerms;

  /**
   * This nested ConstraintLayout is separate from rootView and is located by its own id during
   * bind.
   */
  @NonNull
  public final ConstraintLayout editAddressForm;

  @NonNull
  public final ValidationEnabledEditText editForenameField;

  @NonNull
  public final ValidationEnabledEditText editLastnameField;

  @NonNull
  public final ValidationEnabledEditText editAddressEditemail;

  @NonNull
  public final ValidationEnabledEditText editAddressEditphone;

  @NonNull
  public final ValidationEnabledEditText editAddressAddressField;

  @NonNull
  public final ValidationEnabledEditText editPostCodeField;

  @NonNull
  public final ValidationEnabledSpinner editAddressSpinner;

  @NonNull
  public final ValidationEnabledEditText editNotesField;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout formViewContainer;

  /**
   * Private and reached only from bind, which passes arguments in field declaration order. Adding
   * a view means updating the field, this parameter list, the assignments and the call in bind
   * together.
   */
  private FormEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button formSubmitButton,
      @NonNull Barrier barrier, @NonNull MaterialButton editAddressButton,
      @NonNull MaterialTextView editAddressHeader,
      @NonNull MaterialButton editAddressSecondaryButton,
      @NonNull AppCompatCheckBox editAddreessTerms, @NonNull ConstraintLayout editAddressForm,
      @NonNull ValidationEnabledEditText editForenameField,
      @NonNull ValidationEnabledEditText editLastnameField,
      @NonNull ValidationEnabledEditText editAddressEditemail,
      @NonNull ValidationEnabledEditText editAddressEditphone,
      @NonNull ValidationEnabledEditText editAddressAddressField,
      @NonNull ValidationEnabledEditText editPostCodeField,
      @NonNull ValidationEnabledSpinner editAddressSpinner,
      @NonNull ValidationEnabledEditText editNotesField, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout formViewContainer) {
    this.rootView = rootView;
    this.formSubmitButton = formSubmitButton;
    this.barrier = barrier;
    this.editAddressButton = editAddressButton;
    this.editAddressHeader = editAddressHeader;
    this.editAddressSecondaryButton = editAddressSecondaryButton;
    this.editAddreessTerms = editAddreessTerms;
    this.editAddressForm = editAddressForm;
    this.editForenameField = editForenameField;
    this.editLastnameField = editLastnameField;
    this.editAddressEditemail = editAddressEditemail;
    this.editAddressEditphone = editAddressEditphone;
    this.editAddressAddressField = editAddressAddressField;
    this.editPostCodeField = editPostCodeField;
    this.editAddressSpinner = editAddressSpinner;
    this.editNotesField = editNotesField;
    this.toolbar = toolbar;
    this.formViewContainer = formViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the root while a non-null parent still supplies its
    // layout params; attaching happens explicitly below.
    View root = inflater.inflate(ResourceLayouts.form_edit, parent, false);
    // Passing true with a null parent is not allowed, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormEditBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so after an early break it still identifies the view that
    // was not found.
    int id;
    missingId: {
      id = ResourceIds.form_submit_button;
      // Checks stop at the first miss. If toolbar and editNotesField were both absent, the block
      // would exit at editNotesField, the fifteenth check, so toolbar, the sixteenth, would never
      // be searched or reported.
      Button formSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitButton == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_button;
      MaterialButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_header;
      MaterialTextView editAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (editAddressHeader == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_secondary_button;
      MaterialButton editAddressSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressSecondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.edit_addreess_terms;
      AppCompatCheckBox editAddreessTerms = ViewBindings.findChildViewById(rootView, id);
      if (editAddreessTerms == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_form;
      ConstraintLayout editAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (editAddressForm == null) {
        break missingId;
      }

      id = ResourceIds.edit_forename_field;
      // The generic result is cast by this assignment, so a view with this id that is not a
      // ValidationEnabledEditText throws ClassCastException here instead of being reported as
      // missing.
      ValidationEnabledEditText editForenameField = ViewBindings.findChildViewById(rootView, id);
      if (editForenameField == null) {
        break missingId;
      }

      id = ResourceIds.edit_lastname_field;
      ValidationEnabledEditText editLastnameField = ViewBindings.findChildViewById(rootView, id);
      if (editLastnameField == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_editemail;
      ValidationEnabledEditText editAddressEditemail = ViewBindings.findChildViewById(rootView, id);
      if (editAddressEditemail == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_editphone;
      ValidationEnabledEditText editAddressEditphone = ViewBindings.findChildViewById(rootView, id);
      if (editAddressEditphone == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_address_field;
      ValidationEnabledEditText editAddressAddressField = ViewBindings.findChildViewById(rootView,
          id);
      if (editAddressAddressField == null) {
        break missingId;
      }

      id = ResourceIds.edit_post_code_field;
      ValidationEnabledEditText editPostCodeField = ViewBindings.findChildViewById(rootView, id);
      if (editPostCodeField == null) {
        break missingId;
      }

      id = ResourceIds.edit_address_spinner;
      // The spinner is checked between the postcode and notes fields; reordering these steps
      // changes which id is reported when several are missing.
      ValidationEnabledSpinner editAddressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editAddressSpinner == null) {
        break missingId;
      }

      id = ResourceIds.edit_notes_field;
      ValidationEnabledEditText editNotesField = ViewBindings.findChildViewById(rootView, id);
      if (editNotesField == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.form_view_container;
      FrameLayout formViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (formViewContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the root cast is the last point where
      // bind can fail.
      return new FormEditBinding((ConstraintLayout) rootView, formSubmitButton, barrier,
          editAddressButton, editAddressHeader, editAddressSecondaryButton, editAddreessTerms,
          editAddressForm, editForenameField, editLastnameField, editAddressEditemail,
          editAddressEditphone, editAddressAddressField, editPostCodeField, editAddressSpinner,
          editNotesField, toolbar, formViewContainer);
    }
    // Resolves the failing id to its resource name so the exception names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
