/*
 * Shows ProfileAddress items in the same address_item row layout, but the list is owned by an
 * AsyncListDiffer rather than by the adapter. submitAddresses hands a new list to the differ,
 * which diffs it against the current one off the main thread using DIFF_CALLBACK and then
 * dispatches the changes to this adapter. getItemCount and bindAddress always read the differ's
 * current list. ProfileAddressViewHolder.bind fills the row and turns clicks into AddressAction
 * values for the onClick function, with the editable flag choosing between Edit and Add for the
 * button.
 */
package app.address.ui2;

import app.databinding.AddressItemBinding;

import app.ui.UiExtensionsKt;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.address.AddressAction;
import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import app.res.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileAddressAdapter extends RecyclerView.Adapter {
  public static final Companion Companion = new Companion(null);
  /**
   * Two rows are the same item when equals holds, and their content is unchanged when
   * matchesAddress holds. Items judged the same but not matching are rebound as changes rather
   * than moved or replaced.
   */
  private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return addressesEqual((ProfileAddress) oldItem, (ProfileAddress) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return addressesMatch((ProfileAddress) oldItem, (ProfileAddress) newItem);
    }

    public boolean addressesEqual(ProfileAddress oldItem, ProfileAddress newItem) {
      return oldItem.equals(newItem);
    }

    public boolean addressesMatch(ProfileAddress oldItem, ProfileAddress newItem) {
      return oldItem.matchesAddress(newItem);
    }
  };
  /**
   * Receives every click as an AddressAction; its Unit result is ignored.
   */
  private final Function1<AddressAction, Unit> onClick;

  private boolean editable;

  /**
   * Owns the displayed list; the adapter keeps no list of its own.
   */
  private final AsyncListDiffer differ;

  public ProfileAddressAdapter(Function1<AddressAction, Unit> onClick, boolean editable) {
    super();
    this.onClick = onClick;
    this.editable = editable;
    this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
  }

  @Override
  public int getItemCount() {
    // Reads the differ's current list, which changes only once a submitted diff has been applied.
    return this.differ.getCurrentList().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProfileAddressAdapter.ProfileAddressViewHolder addressHolder = (ProfileAddressAdapter.ProfileAddressViewHolder) holder;
    bindAddress(addressHolder, position);
  }

  @Override
  public ProfileAddressAdapter.ProfileAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    AddressItemBinding binding = AddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ProfileAddressAdapter.ProfileAddressViewHolder(binding);
  }

  public void bindAddress(final ProfileAddressAdapter.ProfileAddressViewHolder holder, int position) {
    Object item = this.differ.getCurrentList().get(position);
    ProfileAddress address = (ProfileAddress) item;
    holder.bind(address);
  }

  /**
   * AsyncListDiffer ignores a resubmit of the same list instance, so changes need a new list. A
   * null list clears the rows.
   */
  public final void submitAddresses(List list) {
    this.differ.submitList(list);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  public final class ProfileAddressViewHolder extends RecyclerView.ViewHolder {
    private final AddressItemBinding binding;

    public ProfileAddressViewHolder(AddressItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    // Joins the address lines with ", ", leaving out empty ones
    private final String joinAddressLine(String line1, String line2, String line3) {
      String joined;
      // line2 must be non-null because its length is read without a check; line3 may be null.
      // Example: ("5 Oak Rd", "", "Apt 2") takes this branch and gives "5 Oak Rd, Apt 2".
      if (line2.length() == 0 && line3 != null && line3.length() != 0) {
        joined = line1 + ", " + line3;
      } else if (line3 == null || line3.length() == 0) {
        joined = line1;
        if (line2.length() != 0) {
          joined = line1 + ", " + line2;
        }
      } else {
        // Both later lines are non-empty here, since an empty line2 with a non-empty line3 was
        // taken by the first branch.
        joined = line1 + ", " + line2 + ", " + line3;
      }

      return joined;
    }

    /**
     * editable selects AddressAction.Edit. Otherwise the button sends AddressAction.Add, the same
     * action a tap on the row sends.
     */
    private static final void onEditClick(ProfileAddressAdapter adapter, ProfileAddress address, View view) {
      if (adapter.editable) {
        adapter.onClick.invoke(new AddressAction.Edit(address));
      } else {
        adapter.onClick.invoke(new AddressAction.Add(address));
      }

    }

    private static final void onRootClick(ProfileAddressAdapter adapter, ProfileAddress address, View view) {
      adapter.onClick.invoke(new AddressAction.Add(address));
    }

    /**
     * Runs on each rebind of a recycled holder, so every text and both listeners are set again.
     * The listeners capture this address.
     */
    public final void bind(final ProfileAddress address) {
      AddressItemBinding itemBinding = binding;
      final ProfileAddressAdapter adapter = ProfileAddressAdapter.this;
      Resources resources = itemBinding.getRoot().getContext().getResources();
      itemBinding.editTextView.setText(resources.getString(adapter.editable ? StringResources.editLabel : StringResources.selectLabel));
      itemBinding.nameText.setText(address.getFirstName() + " " + address.getLastName());
      TextView addressText = itemBinding.addressText;
      String line1 = address.getAddress1();
      String line2 = address.getAddress2();
      String line3 = address.getAddress3();
      // A null third line becomes "" here. line2 is passed as returned and must be non-null for
      // joinAddressLine.
      addressText.setText(this.joinAddressLine(line1, line2, line3 == null ? "" : line3));
      itemBinding.cityText.setText(address.getCity() + ", " + address.getState() + ", " + address.getPostalCode());
      // GONE (8) or VISIBLE (0): the divider shows only for the primary address or when the
      // differ's list has exactly one item.
      itemBinding.dividerView.setVisibility(!address.getPrimary() && adapter.differ.getCurrentList().size() != 1 ? 8 : 0);
      itemBinding.editTextView.setContentDescription(resources.getString(StringResources.editContentDescription));
      Button editTextView = itemBinding.editTextView;
      // Default-argument form: mask 1 leaves the flag at its default value
      UiExtensionsKt.setBoldTypeface(editTextView, true);
      itemBinding.editTextView.setOnClickListener((v) -> {
        onEditClick(adapter, address, v);
      });
      itemBinding.getRoot().setOnClickListener((v) -> {
        onRootClick(adapter, address, v);
      });
    }
  }
}
