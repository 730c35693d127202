/*
 * Shows a cart in a RecyclerView as one header row followed by one row per CartItem. Items arrive
 * through submitList, where an AsyncListDiffer compares the new list with the current one off the
 * main thread, using ids for identity and full equality for content. Adapter positions are shifted
 * by one against the differ's list: position 0 is the header, bound from headerTitle and
 * titleStyle, and position n shows item n-1. View types 1 and 2 link getItemViewType to
 * onCreateViewHolder, which inflates a single text view for the header and a card layout for
 * items.
 */
package adapter;

import app.databinding.CardLayoutBinding;
import app.databinding.SingleTextBinding;
import app.util.ext.CommonExtensionsKt;
import res.R;
import app.ui.UiExtensionsKt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.temporal.products.Price;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.coreandroid.models.CartItem;
import com.vallario.coreandroid.models.CartItemPriceInfo;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class CartAdapter extends RecyclerView.Adapter {
    public static final CartAdapterCompanion Companion = new CartAdapterCompanion(null);
    /**
     * Holds no state, so one instance serves every adapter.
     */
    private static final DiffCallback diffCallback = new DiffCallback();
    private final String headerTitle;
    private final CartItemListener itemListener;
    private final TitleStyle titleStyle;
    /**
     * Owns the current item list; read it through getCurrentList at each use, since submitList
     * replaces it asynchronously.
     */
    private final AsyncListDiffer differ = new AsyncListDiffer(this, diffCallback);

    // Arguments whose bit is set in the mask fall back to null.
    public CartAdapter(String str, CartItemListener cartItemListener, TitleStyle titleStyle, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 sets both bits, so the listener and the title style both become null.
        this(str, (i & 2) != 0 ? null : cartItemListener, (i & 4) != 0 ? null : titleStyle);
    }

    // One extra row for the header.
    @Override
    public int getItemCount() {
        // An empty cart still gives 1, so the header row is always present.
        return this.differ.getCurrentList().size() + 1;
    }

    // Position 0 is the header row, all others are cart items.
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // These values must agree with onCreateViewHolder, which treats 2 as an item and any
            // other type as the header.
            return 1;
        }
        return 2;
    }

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    /**
     * The comparison runs asynchronously, so rows change after this returns; passing null clears
     * the items.
     */
    public final void submitList(List list) {
        this.differ.submitList(list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((HeaderViewHolder) holder).bind(this.headerTitle, this.titleStyle);
        } else {
            CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
            // One is subtracted to skip the header: position 3 reads list index 2.
            Object item = this.differ.getCurrentList().get(position - 1);
            // itemListener may be null; bind then attaches no click handler.
            itemHolder.bind((CartItem) item, this.itemListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 2) {
            CardLayoutBinding binding = CardLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CartItemViewHolder(binding);
        } else {
            // The root of the header layout is itself the TextView.
            TextView view = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    public CartAdapter(String headerTitle, CartItemListener itemListener, TitleStyle titleStyle) {
        this.headerTitle = headerTitle;
        this.itemListener = itemListener;
        this.titleStyle = titleStyle;
    }

    /**
     * Rows are matched by item id, so an item whose fields change keeps its row and is rebound in
     * place rather than removed and inserted.
     */
    private static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsMatch((CartItem) oldItem, (CartItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsMatch((CartItem) oldItem, (CartItem) newItem);
        }

        public boolean contentsMatch(CartItem oldItem, CartItem newItem) {
            // Intrinsics.areEqual is a null-aware equals, so CartItem.equals decides whether a row
            // needs rebinding.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean itemsMatch(CartItem oldItem, CartItem newItem) {
            // Two items are the same entry when their ids are equal, including when both ids are
            // null.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Header styling value; equals and hashCode compare only the all-caps flag.
     */
    public static final class TitleStyle {
        private final boolean titleAllCaps;

        public TitleStyle(boolean titleAllCaps) {
            this.titleAllCaps = titleAllCaps;
        }

        public final boolean isTitleAllCaps() {
            return this.titleAllCaps;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TitleStyle)) {
                return false;
            }
            TitleStyle other = (TitleStyle) o;
            return this.titleAllCaps == other.titleAllCaps;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.titleAllCaps);
        }

        @Override
        public String toString() {
            return "BuildConfig(titleAllCap=" + this.titleAllCaps + ")";
        }
    }

    public static final class CartAdapterCompanion {
        public CartAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CartAdapterCompanion() {
        }
    }

    public interface CartItemListener {
        void onItemClick(CartItem cartItem);
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public HeaderViewHolder(TextView view) {
            super(view);
            this.titleView = view;
        }

        /**
         * With a title, the header shows it through the cartSummaryTotalLabels format in bold and
         * sets all-caps from the style when one is given; with a null title the header view gets
         * visibility 8, View.GONE.
         */
        public final void bind(String headerTitle, TitleStyle titleStyle) {
            if (headerTitle != null) {
                TextView textView = this.titleView;
                textView.setText(textView.getContext().getString(R.string.cartSummaryTotalLabels, headerTitle));
                TextView textView2 = this.titleView;
                UiExtensionsKt.setBoldTypeface(textView2, true);
                if (titleStyle != null) {
                    // Without a style the caps setting stays as the layout defines it.
                    this.titleView.setAllCaps(titleStyle.isTitleAllCaps());
                }
                return;
            }
            this.titleView.setVisibility(8);
        }
    }

    private final class CartItemViewHolder extends RecyclerView.ViewHolder {
        private final CardLayoutBinding binding;

        public CartItemViewHolder(CardLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static final void handleItemClick$lambda$3(CartItemListener listener, CartItem cartItem, View view) {
            listener.onItemClick(cartItem);
        }

        /**
         * Fills one card: image, optional title, footer, price and sale status, quantity, name and
         * the close-button click. Optional views switch between 0 (VISIBLE) and 8 (GONE) so that a
         * recycled card does not keep text from its previous item.
         */
        public final void bind(CartItem cartItem, CartItemListener listener) {
            ImageView imageViewItem = this.binding.image;
            String imageUrl = cartItem.getImageUrl();
            String empty = "";
            // A null URL is parsed as an empty string instead of passing null to Uri.parse.
            CommonExtensionsKt.loadImageIfPresent(imageViewItem, Uri.parse(imageUrl == null ? "" : imageUrl), null, null, null);
            if (cartItem.getTitle() != null) {
                TextView titleText = this.binding.titleText;
                String title = cartItem.getTitle();
                titleText.setText(title == null ? "" : title);
                this.binding.titleText.setVisibility(0);
            } else {
                this.binding.titleText.setVisibility(8);
            }
            Context context = this.binding.footerText.getContext();
            CharSequence footer = cartItem.getFooter();
            // The footer shows only when non-empty, placed as the single argument of the
            // cart_item_footer_text format.
            if (footer != null && footer.length() > 0) {
                TextView footerText = this.binding.footerText;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String string = context.getString(R.string.cart_item_footer_text);
                String format = String.format(string, Arrays.copyOf(new Object[]{cartItem.getFooter()}, 1));
                footerText.setText(format);
                this.binding.footerText.setVisibility(0);
            } else {
                this.binding.footerText.setVisibility(8);
            }
            CartItemPriceInfo priceInfo = cartItem.getPriceInfo();
            if (priceInfo != null) {
                Price price = priceInfo.getPrice();
                if (price != null) {
                    this.binding.priceText.setText(PriceKt.formatOriginalPrice(price));
                    // A sale is detected when amount differs from baseAmount: the original price
                    // is struck through and the status line shows the sale price in the
                    // cart_item_status format, while equal amounts hide the status.
                    if (price.getAmount() != price.getBaseAmount()) {
                        TextView listingPriceText = this.binding.priceText;
                        UiExtensionsKt.setStrikeThrough(listingPriceText, true);
                        TextView statusText = this.binding.statusText;
                        statusText.setAllCaps(false);
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        String string2 = context.getString(R.string.cart_item_status);
                        String format2 = String.format(string2, Arrays.copyOf(new Object[]{PriceKt.formatSalePrice(price)}, 1));
                        statusText.setText(format2);
                        statusText.setVisibility(0);
                    } else {
                        this.binding.statusText.setVisibility(8);
                    }
                }
            }
            // Quantity shows as e.g. "x3" only above one; 1 or less leaves the text empty.
            this.binding.detailText.setText(cartItem.getQuantity() > 1 ? "x" + cartItem.getQuantity() : empty);
            this.binding.subtitleText.setText(cartItem.getName());
            TextView itemNameText = this.binding.subtitleText;
            UiExtensionsKt.setBoldTypeface(itemNameText, true);
            // Tapping the close button passes the item to onItemClick.
            if (listener != null) {
                this.binding.closeButton.setOnClickListener(view -> handleItemClick$lambda$3(listener, cartItem, view));
            }
        }
    }
}
