package adapter;

import cart.CartItemsAdapter;
import res.R;
import app.ui.UiExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallario.coreandroid.models.CartItem;
import com.vallario.coreandroid.models.ShippingMethodRestriction;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Cart item rows that also show each item's shipping restriction message.
 */
public final class RestrictedItemAdapter extends CartItemsAdapter {
    // The listener falls back to null when its bit is set in the mask.
    public RestrictedItemAdapter(List list, CartItemsAdapter.ItemListener itemListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (i & 2) != 0 ? null : itemListener);
    }

    public RestrictedItemAdapter(List cartItems, CartItemsAdapter.ItemListener itemListener) {
        super(cartItems, false, itemListener);
    }

    @Override
    public void bindItem(CartItemsAdapter.ItemViewHolder holder, int position) {
        // Runs after super.bindItem, so the restriction text and the unhighlighted listing price
        // are the last values written.
        super.bindItem(holder, position);
        CartItem cartItem = (CartItem) getCartItems().get(position);
        final TextView restrictionTextView = (TextView) holder.getRootView().findViewById(R.id.cartItemRestriction);
        // Layouts without this view skip the message. A null restriction clears the text.
        if (restrictionTextView != null) {
            ShippingMethodRestriction restriction = cartItem.getShippingRestriction();
            restrictionTextView.setText(restriction != null ? restriction.getMessage() : null);
        }
        UiExtensionsKt.setHighlighted(holder.getListingPriceText(), false);
    }

    @Override
    public CartItemsAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_restricted_item, parent, false);
        // 2046 is 2+4+…+1024, one mask bit for each of the ten null arguments after the row view.
        return new CartItemsAdapter.ItemViewHolder(view, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders only come from onCreateViewHolder above, so the cast holds.
        bindItem((CartItemsAdapter.ItemViewHolder) viewHolder, i);
    }
}
