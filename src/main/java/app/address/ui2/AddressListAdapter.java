/*
 * Shows a list of Address items as address_item rows, each with a name, the joined street lines, a
 * city line, a divider and an edit button. onCreateViewHolder inflates one binding per holder,
 * onBindViewHolder looks up the Address at the position, and AddressViewHolder.bind fills the
 * views and wires clicks to the AddressActionListener. The editable flag is shared by all rows. It
 * picks the button label and whether the button reports an edit or a selection, and changing it
 * through setEditable rebinds every row.
 */
package app.address.ui2;

import app.databinding.AddressItemBinding;

import app.ui.UiExtensionsKt;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.address.Address;

import java.util.List;

import app.res.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddressListAdapter extends RecyclerView.Adapter {
  public static final Companion Companion = new Companion(null);
  private final AddressActionListener listener;

  private boolean editable;

  /**
   * Backing list read by position. It must be non-null and hold only Address items, since
   * getItemCount calls size() and bindAddress casts each element.
   */
  private List addresses;

  public AddressListAdapter(List addresses, AddressActionListener listener, boolean editable) {
    this.addresses = addresses;
    this.listener = listener;
    this.editable = editable;
  }

  public final List getAddresses() {
    return this.addresses;
  }

  public final boolean isEditable() {
    return this.editable;
  }

  @Override
  public int getItemCount() {
    return this.addresses.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns AddressViewHolder.
    AddressListAdapter.AddressViewHolder addressHolder = (AddressListAdapter.AddressViewHolder) holder;
    bindAddress(addressHolder, position);
  }

  @Override
  public AddressListAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AddressItemBinding binding = AddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new AddressViewHolder(binding);
  }

  public void bindAddress(final AddressListAdapter.AddressViewHolder holder, int position) {
    Address address = (Address) this.addresses.get(position);
    holder.bind(address);
  }

  /**
   * Only swaps the reference; this method calls no notify method on the adapter.
   */
  public final void setAddresses(List addresses) {
    this.addresses = addresses;
  }

  public final void setEditable(boolean value) {
    // Skipping an unchanged value avoids a full rebind of every row.
    if (this.editable != value) {
      this.editable = value;
      // Rebinds all rows so that each button label and click action reads the new flag.
      notifyDataSetChanged();
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  /**
   * Rows report to this callback. Edit-button taps in editable mode go to onAddressEdit, and every
   * other tap goes to onAddressSelected.
   */
  public interface AddressActionListener {
    void onAddressEdit(Address address);

    void onAddressSelected(Address address);
  }

  public final class AddressViewHolder extends RecyclerView.ViewHolder {
    private final AddressItemBinding binding;

    public AddressViewHolder(AddressItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * With editable true, an edit-button tap calls onAddressEdit. With false, it acts like a tap
     * on the row and calls onAddressSelected.
     */
    private static final void onEditClick(AddressListAdapter adapter, Address address, View view) {
      if (adapter.isEditable()) {
        adapter.listener.onAddressEdit(address);
      } else {
        adapter.listener.onAddressSelected(address);
      }
    }

    private static final void onRootClick(AddressListAdapter adapter, Address address, View view) {
      adapter.listener.onAddressSelected(address);
    }

    /**
     * Runs on every bind of a recycled holder, so it sets every text and both click listeners
     * again. The lambdas capture this address and replace the listeners left from the row's
     * previous item.
     */
    public final void bind(final Address address) {
      AddressItemBinding itemBinding = binding;
      final AddressListAdapter adapter = AddressListAdapter.this;
      Resources resources = itemBinding.getRoot().getContext().getResources();
      itemBinding.editTextView.setText(resources.getString(adapter.isEditable() ? StringResources.editLabel : StringResources.selectLabel));
      String loopAddress2;
      CharSequence rawAddress2 = address.getAddress2();
      // A null or empty second line becomes "", so the join below adds neither the text nor its
      // separator.
      if (rawAddress2 != null && rawAddress2.length() != 0) {
        loopAddress2 = address.getAddress2();
      } else {
        loopAddress2 = "";
      }

      String loopAddress3;
      CharSequence rawAddress3 = address.getAddress3();
      if (rawAddress3 != null && rawAddress3.length() != 0) {
        loopAddress3 = address.getAddress3();
      } else {
        loopAddress3 = "";
      }

      // 8 and 0 are View.GONE and View.VISIBLE. The divider shows only for the default address or
      // when the list has exactly one item; for example, a non-default address in a list of 3
      // hides it.
      itemBinding.dividerView.setVisibility(!address.isDefault() && adapter.getAddresses().size() != 1 ? 8 : 0);
      itemBinding.nameText.setText(address.getFirstName() + " " + address.getLastName());
      // Example: address1 "1 Main St", address2 null and address3 "Unit 4" give "1 Main St, Unit
      // 4". Each ", " appears only before a non-empty line.
      itemBinding.addressText.setText(address.getAddress1()
          + (loopAddress2 != null && loopAddress2.length() != 0 ? ", " : "") + loopAddress2
          + (loopAddress3 != null && loopAddress3.length() != 0 ? ", " : "") + loopAddress3);
      // City, state and postal code are always joined with ", " in that order.
      itemBinding.cityText.setText(address.getCity() + ", " + address.getState() + ", " + address.getPostalCode());
      itemBinding.editTextView.setContentDescription(resources.getString(StringResources.editContentDescription));
      Button editTextView = itemBinding.editTextView;
      // Default-argument form: mask 1 leaves the flag at its default value
      UiExtensionsKt.setBoldTypeface(editTextView, true);
      itemBinding.editTextView.setOnClickListener((view) -> {
        onEditClick(adapter, address, view);
      });
      itemBinding.getRoot().setOnClickListener((view) -> {
        onRootClick(adapter, address, view);
      });
    }
  }
}
