/*
 * Shows saved addresses in a RecyclerView, one row per Address, and reports taps back through
 * AddressListener. onCreateViewHolder inflates a row and lets AddressViewHolder look up its child
 * views. onBindViewHolder passes each position to bindAddress, which fills the name, street and
 * city lines and wires both the row and its edit text to the listener. The list is kept as given
 * and read again at each count and bind.
 */
package adapter;

import res.R;
import app.ui.UiExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.address.Address;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddressAdapter extends RecyclerView.Adapter {
    /**
     * Address objects indexed by adapter position, so the list order is the display order.
     */
    private final List addresses;
    /**
     * Receives the tapped Address; it is called without a null check when a row or its edit text
     * is tapped.
     */
    private final AddressListener listener;

    public AddressAdapter(List addresses, AddressListener listener) {
        this.addresses = addresses;
        this.listener = listener;
    }

    /**
     * The edit text and the whole row both end in the same onAddressSelected call, so the listener
     * cannot tell which one was tapped.
     */
    private static final void onEditClick$lambda$1(AddressAdapter this$0, Address address, View view) {
        this$0.listener.onAddressSelected(address);
    }

    private static final void onRowClick$lambda$2(AddressAdapter this$0, Address address, View view) {
        this$0.listener.onAddressSelected(address);
    }

    /**
     * Holds the row view and the five child views that bindAddress writes into.
     */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView address1TextView;
        private final TextView address2TextView;
        private final TextView address3TextView;
        private final TextView editTextView;
        private final View separatorView;

        // Arguments whose bit is set in the mask are looked up in the row view instead.
        public AddressViewHolder(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: the mask 62 from onCreateViewHolder sets bits 2, 4, 8, 16 and 32, so every
            // TextView and the separator come from findViewById and the null arguments are
            // ignored; bit 1 is never tested, so the row view is always used as passed.
            this(view, (i & 2) != 0 ? (TextView) view.findViewById(R.id.textViewAddress1) : textView, (i & 4) != 0 ? (TextView) view.findViewById(R.id.textViewAddress2) : textView2, (i & 8) != 0 ? (TextView) view.findViewById(R.id.textViewAddress3) : textView3, (i & 16) != 0 ? (TextView) view.findViewById(R.id.textViewEdit) : textView4, (i & 32) != 0 ? view.findViewById(R.id.separator) : view2);
        }

        public final TextView getAddress1TextView() {
            return this.address1TextView;
        }

        public final TextView getAddress2TextView() {
            return this.address2TextView;
        }

        public final TextView getAddress3TextView() {
            return this.address3TextView;
        }

        public final TextView getEditTextView() {
            return this.editTextView;
        }

        public final View getSeparatorView() {
            return this.separatorView;
        }

        public final View getView() {
            return this.view;
        }

        public AddressViewHolder(View view, TextView address1TextView, TextView address2TextView, TextView address3TextView, TextView editTextView, View separatorView) {
            super(view);
            this.view = view;
            this.address1TextView = address1TextView;
            this.address2TextView = address2TextView;
            this.address3TextView = address3TextView;
            this.editTextView = editTextView;
            this.separatorView = separatorView;
        }
    }

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    /**
     * Fills the row for addresses[position] and attaches new click listeners each time, since a
     * recycled row still carries the listeners of the address it showed before.
     */
    public void bindAddress(AddressViewHolder holder, int position) {
        String address2Text;
        String address3Text;
        final Address address = (Address) this.addresses.get(position);
        CharSequence line2 = address.getAddress2();
        // Null and empty second lines both become empty text so the join below can skip them.
        if (line2 == null || line2.length() == 0) {
            address2Text = "";
        } else {
            address2Text = address.getAddress2();
        }
        CharSequence line3 = address.getAddress3();
        if (line3 == null || line3.length() == 0) {
            address3Text = "";
        } else {
            address3Text = address.getAddress3();
        }
        // First and last name share one line; string concatenation writes a null part as the text
        // "null".
        holder.getAddress1TextView().setText(address.getFirstName() + " " + address.getLastName());
        // A comma goes only before a non-empty part; e.g. "1 Main St", "" and "Unit 4" give "1
        // Main St, Unit 4".
        holder.getAddress2TextView().setText(address.getAddress1() + (address2Text == null || address2Text.length() == 0 ? "" : ", ") + address2Text + (address3Text == null || address3Text.length() == 0 ? "" : ", ") + address3Text);
        holder.getAddress3TextView().setText(address.getCity() + ", " + address.getState() + ", " + address.getPostalCode());
        UiExtensionsKt.setUnderline(holder.getEditTextView(), false);
        holder.getEditTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddressAdapter.onEditClick$lambda$1(AddressAdapter.this, address, view);
            }
        });
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddressAdapter.onRowClick$lambda$2(AddressAdapter.this, address, view);
            }
        });
        // The last row has no separator below it.
        holder.getSeparatorView().setVisibility(position == this.addresses.size() - 1 ? 8 : 0);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_address, parent, false);
        return new AddressViewHolder(inflate, null, null, null, null, null, 62, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns AddressViewHolder.
        bindAddress((AddressViewHolder) viewHolder, i);
    }

    public interface AddressListener {
        void onAddressSelected(Address address);
    }
}
