/*
 * Adapts a list of cart items to a RecyclerView, inflating one item layout per row and filling it
 * from the CartItem at that position. The adapter owns the flags that shape every row (read-only,
 * editing, showing actions) and the listener that row clicks go to, and the inner view holder
 * reads these from its enclosing adapter while binding. onCreateViewHolder stores the parent's
 * Context on the adapter, and bind later reads that Context for string formats, so a holder must
 * be created or setContext called before any bind.
 */
package app.cart;

import app.util.ext.CommonExtensionsKt;
import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StringResources;
import app.ui.UiExtensionsKt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallario.core.model.temporal.products.Price;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.coreandroid.models.CartItem;
import com.vallario.coreandroid.models.CartItemPriceInfo;


import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartItemViewHolder> {


    /**
     * Held by reference, not copied; getItemCount and binding read it live, so a caller that
     * changes it must notify the adapter itself.
     */
    private final List<CartItem> cartItems;
    private final CartItemListener listener;
    /**
     * isEditing and showingActions are read only inside bind, so a new value shows on a row only
     * when that row is next bound; both must be true for the badge to show.
     */
    private boolean isEditing;
    private boolean showingActions;
    /**
     * When true, row and edit-quantity clicks are cleared and the edit button is disabled, while
     * the remove button keeps its click.
     */
    private final boolean isReadOnly;

    /**
     * Each callback receives the item that was bound to the clicked row.
     */
    public interface CartItemListener {
        void onItemClick(CartItem cartItem);
        void onEditQuantity(CartItem cartItem);
        void onRemoveItem(CartItem item);
    }

    public CartAdapter(List<CartItem> cartItems, boolean isReadOnly, CartItemListener listener) {
        this.cartItems = cartItems;
        this.isReadOnly = isReadOnly;
        this.listener = listener;
    }

    @Override
    public CartAdapter.CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Stored on the adapter because bind reads context for its string formats.
        this.context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(LayoutResources.itemCart, parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CartAdapter.CartItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * onBindViewHolder delegates here; position must lie within cartItems or get throws.
     */
    public void bindItem(CartAdapter.CartItemViewHolder holder, int position) {
        holder.bind(cartItems.get(position));
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    protected final List<CartItem> getCartItems() {
        return cartItems;
    }

    protected final CartItemListener getListener() {
        return listener;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    /**
     * Null until onCreateViewHolder or setContext has run.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Public and mutable; bind calls getString on it, so it must be non-null before any row is
     * bound.
     */
    public Context context;

    public boolean isShowingActions() {
        return showingActions;
    }

    public void setShowingActions(boolean expanded) {
        this.showingActions = expanded;
    }

    /**
     * Non-static so bind can read the adapter's flags, listener and context directly.
     */
    public final class CartItemViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView itemImage;
        private final TextView editQuantityButton;
        private final TextView removeButton;
        private final TextView listingPriceText;
        private final TextView salePriceText;
        private final TextView quantityText;
        private final TextView nameText;
        private final TextView colorsText;
        private final TextView sizeText;
        private final TextView salesText;

        /**
         * Takes child views already resolved; no lookups or null checks happen here.
         */
        public CartItemViewHolder(View view,
                                  ImageView imageViewItem,
                                  TextView textViewEditItemQuantity,
                                  TextView textViewRemoveItem,
                                  TextView textViewItemListingPrice,
                                  TextView textViewItemSalePrice,
                                  TextView textViewItemQuantity,
                                  TextView textViewItemName,
                                  TextView textViewItemColors,
                                  TextView textViewItemSize,
                                  TextView textViewItemSalesText) {

            super(view);

            this.rootView = view;
            this.itemImage = imageViewItem;
            this.editQuantityButton = textViewEditItemQuantity;
            this.removeButton = textViewRemoveItem;
            this.listingPriceText = textViewItemListingPrice;
            this.salePriceText = textViewItemSalePrice;
            this.quantityText = textViewItemQuantity;
            this.nameText = textViewItemName;

            this.colorsText = textViewItemColors;
            this.sizeText = textViewItemSize;
            this.salesText = textViewItemSalesText;
        }

        // Looks up every child view of the item layout by its id.
        public CartItemViewHolder(View view) {
            this(view,
                    (ImageView) view.findViewById(ResourceIds.imageViewItem),
                    (TextView) view.findViewById(ResourceIds.textViewEditItemQuantity),
                    (TextView) view.findViewById(ResourceIds.textViewRemoveItem),
                    (TextView) view.findViewById(ResourceIds.textViewItemListingPrice),
                    (TextView) view.findViewById(ResourceIds.textViewItemSalePrice),
                    (TextView) view.findViewById(ResourceIds.textViewItemQuantity),
                    (TextView) view.findViewById(ResourceIds.textViewItemName),
                    (TextView) view.findViewById(ResourceIds.textViewItemColors),
                    (TextView) view.findViewById(ResourceIds.textViewItemSize),
                    (TextView) view.findViewById(ResourceIds.textViewItemSalesText));
        }

        public TextView getListingPriceText() { return listingPriceText; }

        public View getRootView() { return rootView; }

        /**
         * Click listeners are reassigned on every call, to null in read-only mode, so a recycled
         * holder does not keep handlers from an earlier item or mode.
         */
        public void bind(CartItem item) {
            if (!isReadOnly) {
                // The listener is checked at click time because it may be null.
                rootView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                });
            }
            else {
                rootView.setOnClickListener(null);
            }

            // Looked up on each bind and may be absent from the layout, hence the null check.
            AppCompatTextView badge = rootView.findViewById(ResourceIds.itemBadge);
            if (badge != null) {
                badge.setVisibility((isEditing &&
                        showingActions &&
                        !item.isBadgeHidden()) ?
                        View.VISIBLE :
                        View.GONE);
            }

            UiExtensionsKt.setUnderline(editQuantityButton, false);
            editQuantityButton.setEnabled(!isReadOnly);
            if (!isReadOnly) {
                editQuantityButton.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onEditQuantity(item);
                    }
                });
            }
            else {
                editQuantityButton.setOnClickListener(null);
            }

            UiExtensionsKt.setUnderline(removeButton, false);
            // Set whatever isReadOnly is, so removal stays available in read-only rows.
            removeButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRemoveItem(item);
                }
            });

            CartItemPriceInfo priceInfo = item.getPriceInfo();
            // With no price info neither price view is touched, so both keep what an earlier bind
            // set.
            if (priceInfo != null) {
                // Per-unit price by integer division of the total, falling back to the total when
                // quantity is zero to avoid dividing by zero; a total of 2999 over quantity 2
                // gives 1499, dropping the remainder.
                int itemPriceCents = item.getQuantity() != 0 ? priceInfo.getTotalPrice() / item.getQuantity() : priceInfo.getTotalPrice();
                Price itemListingPrice = priceInfo.getListingPrice();
                listingPriceText.setText(PriceKt.formatOriginalPrice(itemListingPrice));

                // A unit price below the listing amount counts as a sale: the listing price is
                // struck through and unbolded and the sale line shows the unit price; an equal or
                // higher price shows only the bold listing price.
                if (itemPriceCents < itemListingPrice.getAmount()) {
                    UiExtensionsKt.setStrikeThrough(listingPriceText, true);
                    UiExtensionsKt.setBoldTypeface(listingPriceText, false);
                    salePriceText.setAllCaps(false);
                    String formatSale = salePriceText.getContext().getString(StringResources.salePriceFormat);
                    // Divides by 100 and formats as US currency, so 1499 becomes $14.99, then
                    // passes that through String.format with no arguments before inserting it into
                    // the sale format.
                    String formattedAfterSalePrice = String.format(NumberFormat.getCurrencyInstance(Locale.US)
                            .format(itemPriceCents / 100.0), new Object[0]);
                    salePriceText.setText(String.format(formatSale, new Object[]{formattedAfterSalePrice}));
                    salePriceText.setVisibility(View.VISIBLE);
                }
                else {
                    UiExtensionsKt.setBoldTypeface(listingPriceText, true);
                    salePriceText.setVisibility(View.GONE);
                }
            }

            // Uses the adapter's stored context rather than the view's, so this throws a
            // NullPointerException if none was set.
            String formatEditItemQuantity = context.getString(StringResources.editItemQuantityFormat);
            String formattedAfterEditItemQuantity =
                    String.format(formatEditItemQuantity, new Object[]{item.getQuantity()});
            editQuantityButton.setText(formattedAfterEditItemQuantity);
            // Text appears only for quantities above one, such as x3; zero or one leaves it empty.
            quantityText.setText(item.getQuantity() > 1 ? "x"+item.getQuantity() : "");

            nameText.setText(item.getName());

            String itemImageUrl = item.getImageUrl();
            // With no URL the image view is left as is and may still show an earlier item's image.
            if (itemImageUrl != null) {
                CommonExtensionsKt.loadImageIfPresent(itemImage, Uri.parse(itemImageUrl), null, null, null);
            }

            // Shown for any non-null colors value, even an empty string.
            if (item.getColors() != null) {
                colorsText.setText(item.getColors() != null ? item.getColors() : "");
                colorsText.setVisibility(View.VISIBLE);
            }
            else {
                colorsText.setVisibility(View.GONE);
            }

            if (item.getSize() != null && item.getSize().length() > 0) {
                String formattedStringSize = context.getString(StringResources.itemSizeFormat);
                String formattedAfterSize = String.format(formattedStringSize, new Object[]{item.getSize()});
                sizeText.setText(formattedAfterSize);
                sizeText.setVisibility(View.VISIBLE);
            }
            else {
                sizeText.setVisibility(View.GONE);
            }

            // getPromotionTitles must not return null, since isEmpty is called on it directly;
            // methodTitles may be null.
            List<String> promotionTitles = item.getPromotionTitles();
            List<String> methodTitles = item.getMethodTitles();
            StringBuilder salesTextBuilder = new StringBuilder();
            // Empty titles are dropped before joining with commas.
            if (!promotionTitles.isEmpty()) {
                salesTextBuilder.append(String.join(", ", promotionTitles.stream()
                                .filter(s -> !s.isEmpty())
                                .collect(Collectors.toList())));
            }
            if (methodTitles != null && !methodTitles.isEmpty()) {
                // The separator is added only when promotions produced text, so promotions ["A",
                // ""] with methods ["B"] give "A, B", and all-empty promotions give just "B".
                if (salesTextBuilder.length() > 0) {
                    salesTextBuilder.append(", ");
                }
                List<String> nonEmptyMethods =
                        methodTitles.stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
                salesTextBuilder.append(String.join(", ", nonEmptyMethods));
            }
            salesText.setText(salesTextBuilder.toString());
        }
    }
}
