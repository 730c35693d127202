/*
 * Shows ProfileAddress items as text_row rows: the name as title, the joined street lines as
 * subtitle, the city line as value, and a bold caption. Lists arrive through submitAddresses, and
 * an AsyncListDiffer diffs them off the main thread with DIFF_CALLBACK before updating this
 * adapter. bindAddress reads the differ's current list and passes the row position on to
 * SavedAddressViewHolder.bind, which uses it to hide the divider under the last row. Taps on the
 * caption or anywhere on the row both hand the bound address to the onClick function.
 */
package app.address.ui2;

import app.databinding.TextRowBinding;

import app.ui.UiExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SavedAddressAdapter extends RecyclerView.Adapter {
  public static final Companion Companion = new Companion(null);
  /**
   * Items are the same when Intrinsics.areEqual holds, which is a null-safe equals. Contents are
   * unchanged when matchesAddress holds.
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
      return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean addressesMatch(ProfileAddress oldItem, ProfileAddress newItem) {
      return oldItem.matchesAddress(newItem);
    }
  };
  private final Function1<ProfileAddress, Unit> onClick;

  /**
   * Holds the displayed list; getItemCount and bindAddress read its current list.
   */
  private final AsyncListDiffer differ;

  public SavedAddressAdapter(Function1<ProfileAddress, Unit> onClick) {
    super();
    this.onClick = onClick;
    this.differ = new AsyncListDiffer(this, DIFF_CALLBACK);
  }

  @Override
  public int getItemCount() {
    return this.differ.getCurrentList().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SavedAddressAdapter.SavedAddressViewHolder addressHolder = (SavedAddressAdapter.SavedAddressViewHolder) holder;
    bindAddress(addressHolder, position);
  }

  @Override
  public SavedAddressAdapter.SavedAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextRowBinding binding = TextRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SavedAddressAdapter.SavedAddressViewHolder(binding);
  }

  public void bindAddress(final SavedAddressAdapter.SavedAddressViewHolder holder, int position) {
    Object item = this.differ.getCurrentList().get(position);
    ProfileAddress address = (ProfileAddress) item;
    // The position is passed on so that bind can tell whether this is the last row.
    holder.bind(address, position);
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

  public final class SavedAddressViewHolder extends RecyclerView.ViewHolder {
    private final TextRowBinding binding;

    public SavedAddressViewHolder(TextRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Caption taps and row taps do the same thing: both pass the bound address to onClick.
     */
    private static final void onEditClick(SavedAddressAdapter adapter, ProfileAddress address, View view) {
      adapter.onClick.invoke(address);
    }

    private static final void onRootClick(SavedAddressAdapter adapter, ProfileAddress address, View view) {
      adapter.onClick.invoke(address);
    }

    /**
     * Sets every view and both listeners on each bind, so a recycled holder drops its previous
     * address. The lambdas capture this address.
     */
    public final void bind(final ProfileAddress address, int position) {
      TextRowBinding itemBinding = binding;
      final SavedAddressAdapter adapter = SavedAddressAdapter.this;
      String loopAddress2;
      CharSequence rawAddress2 = address.getAddress2();
      // A null or empty line becomes "", so the join below adds neither the text nor its ", ".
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

      itemBinding.titleText.setText(address.getFirstName() + " " + address.getLastName());
      // Example: "2 Elm St", "" and "Suite 9" give "2 Elm St, Suite 9".
      itemBinding.subtitleText.setText(address.getAddress1()
          + (loopAddress2 != null && loopAddress2.length() != 0 ? ", " : "") + loopAddress2
          + (loopAddress3 != null && loopAddress3.length() != 0 ? ", " : "") + loopAddress3);
      itemBinding.valueText.setText(address.getCity() + ", " + address.getState() + ", " + address.getPostalCode());
      MaterialTextView editTextView = itemBinding.captionText;
      // Default-argument form: mask 1 leaves the flag at its default value
      UiExtensionsKt.setBoldTypeface(editTextView, true);
      itemBinding.captionText.setOnClickListener((view) -> {
        onEditClick(adapter, address, view);
      });
      // itemView is the root of the binding given to the constructor, so this listener covers a
      // tap anywhere on the row.
      itemView.setOnClickListener((view) -> {
        onRootClick(adapter, address, view);
      });
      // Example: with 4 items, position 3 is last and gets 8 (View.GONE), while positions 0 to 2
      // get 0 (View.VISIBLE).
      itemBinding.dividerView.setVisibility(position == adapter.getItemCount() - 1 ? 8 : 0);
    }
  }
}
