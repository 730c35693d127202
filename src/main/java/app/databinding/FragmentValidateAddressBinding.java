/*
 * Gives typed access to the fragment_validate_address layout: a LinearLayout root holding a
 * RecyclerView, an empty-state view, three TextViews, a select button, a toolbar and a circular
 * progress indicator. inflate creates the tree and defers to bind. bind resolves all eight
 * children by id and constructs the binding only when every one is present; the first absent one
 * is named in a NullPointerException.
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

public final class FragmentValidateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View emptyState;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView addressSummary;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Resolved last in bind, so it is reported only when every earlier child has been found.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  private FragmentValidateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull View emptyState, @NonNull TextView fullName,
      @NonNull TextView addressSummary, @NonNull TextView formattedAddress,
      @NonNull MaterialButton selectButton, @NonNull MaterialToolbar toolbar,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.emptyState = emptyState;
    this.fullName = fullName;
    this.addressSummary = addressSummary;
    this.formattedAddress = formattedAddress;
    this.selectButton = selectButton;
    this.toolbar = toolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout params. Attaching is the separate
    // addView step, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_validate_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateAddressBinding bind(@NonNull View rootView) {
    // There are eight lookups in a fixed order: recycler, empty_state, full_name, address_summary,
    // formatted_address, select_button, toolbar, progress. id is overwritten before each one. For
    // example, if full_name and progress are both missing, the block breaks at the third lookup,
    // and full_name is the id reported.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.address_summary;
      TextView addressSummary = ViewBindings.findChildViewById(rootView, id);
      if (addressSummary == null) {
        break missingId;
      }

      id = R.id.formatted_address;
      TextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      id = R.id.select_button;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentValidateAddressBinding((LinearLayout) rootView, recycler, emptyState,
          fullName, addressSummary, formattedAddress, selectButton, toolbar, progress);
    }
    // getResourceName maps the numeric id left in id to its package:type/entry name. The
    // NullPointerException means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
