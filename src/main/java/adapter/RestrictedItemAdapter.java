/*
 * Reuses app.cart.CartAdapter's item binding for cart items that carry a shipping restriction,
 * inflating its own row layout and adding the restriction message to each row. onCreateViewHolder
 * stores the parent's context in the base class before inflating. onBindViewHolder routes each
 * position to bindItem, which lets the base fill the shared views first, then writes the
 * restriction text and turns off bold on the listing price.
 */
package adapter;

import app.cart.CartAdapter;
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

public final class RestrictedItemAdapter extends CartAdapter {
    // The listener falls back to null when its bit is set in the mask.
    public RestrictedItemAdapter(List list, CartAdapter.CartItemListener itemListener, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, (i & 2) != 0 ? null : itemListener);
    }

    public RestrictedItemAdapter(List cartItems, CartAdapter.CartItemListener itemListener) {
        super(cartItems, false, itemListener);
    }

    @Override
    public void bindItem(CartAdapter.CartItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        CartItem cartItem = (CartItem) getCartItems().get(position);
        // The lookup allows layouts without a cartItemRestriction view; a null restriction clears
        // the text.
        final TextView restrictionTextView = (TextView) holder.getRootView().findViewById(R.id.cartItemRestriction);
        if (restrictionTextView != null) {
            ShippingMethodRestriction restriction = cartItem.getShippingRestriction();
            restrictionTextView.setText(restriction != null ? restriction.getMessage() : null);
        }
        // Runs after super.bindItem so this setting replaces whatever the base applied.
        UiExtensionsKt.setBoldTypeface(holder.getListingPriceText(), false);
    }

    @Override
    public CartAdapter.CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        setContext(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_restricted_item, parent, false);
        return new CartAdapter.CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartAdapter.CartItemViewHolder viewHolder, int i) {
        bindItem((CartAdapter.CartItemViewHolder) viewHolder, i);
    }
}
