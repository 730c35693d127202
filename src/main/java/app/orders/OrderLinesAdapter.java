/*
 * Shows a fixed list of order lines in a RecyclerView, one item_order_line binding per row.
 * onCreateViewHolder builds a shared LayoutInflater from the first parent it sees and inflates
 * each row, and onBindViewHolder passes the line at that position to OrderLineViewHolder.bind.
 * bind first hides every optional section, then fills price, quantity, description, image and
 * colour. It then either leaves tracking hidden or hands the line to bindLineDetails, which shows
 * the tracking reference and, when links exist, a track-it button that opens the first link. When
 * showTrackIt is set, the alternate quantity view is used and the tracking section stays hidden.
 */
package app.orders;

import app.databinding.ItemOrderLineBinding;

import app.res.StringResources;

import app.ui.UiExtensionsKt;

import app.util.ext.CommonExtensionsKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.vallario.core.model.order.OrderLine;
import com.vallario.core.model.order.ProductInfo;

import kotlin.collections.CollectionsKt;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class OrderLinesAdapter extends RecyclerView.Adapter<OrderLinesAdapter.OrderLineViewHolder> {

    /**
     * Held by reference, not copied; item count and positions are read straight from it, so any
     * change needs the matching notify call.
     */
    private final List<OrderLine> orderLines;
    /**
     * When true, quantity goes to the alternate view and bind never calls bindLineDetails.
     */
    private final boolean showTrackIt;
    /**
     * Set lazily in onCreateViewHolder; reading it through getInflater before then throws.
     */
    public LayoutInflater inflater;

    public OrderLinesAdapter(List<OrderLine> orderLines, boolean showTrackIt) {
        Intrinsics.checkNotNullParameter(orderLines, "orderLines");
        this.orderLines = orderLines;
        this.showTrackIt = showTrackIt;
    }

    private final void openLink(String url, Context context) {
        // A null or empty url returns without starting anything.
        if (url == null || url.length() == 0) {
            return;
        }
        // startActivity throws ActivityNotFoundException when no app can handle the Uri.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    @Override
    
    public int getItemCount() {
        return orderLines.size();
    }

    public final LayoutInflater getInflater() {
        LayoutInflater layoutInflater = inflater;
        if (layoutInflater != null) {
            return layoutInflater;
        }
        // Throws UninitializedPropertyAccessException, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("inflater");
        return null;
    }

    @Override
    public void onBindViewHolder(OrderLineViewHolder holder, int position) {
        bindOrderLine(holder, position);
    }

    
    /**
     * onBindViewHolder delegates here; a position outside orderLines makes List.get throw
     * IndexOutOfBoundsException.
     */
    public void bindOrderLine(OrderLineViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(orderLines.get(position));
    }

    
    @Override
    public OrderLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Created once from the first parent's context and reused for every later row.
        if (inflater == null) {
            setInflater(LayoutInflater.from(parent.getContext()));
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemOrderLineBinding binding = ItemOrderLineBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OrderLineViewHolder(binding);
    }

    public final void setInflater(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "<set-?>");
        inflater = layoutInflater;
    }

    /**
     * An inner, non-static class so rows can read the adapter's showTrackIt flag and call
     * openLink.
     */
    public final class OrderLineViewHolder extends RecyclerView.ViewHolder {

        private final ItemOrderLineBinding binding;

        /** Creates a new OrderLineViewHolder. */
        public OrderLineViewHolder(ItemOrderLineBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Only called when the line has at least one tracking link.
         */
        private final void bindTrackItButton(List<String> links) {
            ItemOrderLineBinding itemOrderLineBinding = binding;
            OrderLinesAdapter adapter = OrderLinesAdapter.this;
            itemOrderLineBinding.itemTrackItTextView.setVisibility(0);
            Button button = itemOrderLineBinding.itemTrackItTextView;
            Intrinsics.checkNotNullExpressionValue(button, "itemTrackItTextView");
            UiExtensionsKt.setBoldTypeface(button, true);
            // setOnClickListener replaces any earlier listener, so a recycled row opens the links
            // of the line bound last.
            itemOrderLineBinding.itemTrackItTextView.setOnClickListener((view) -> {
                onTrackItClicked(adapter, links, itemOrderLineBinding, view);
            });
        }

        /**
         * Opens only the first link; firstOrNull gives null for an empty list, and openLink then
         * does nothing.
         */
        private static final void onTrackItClicked(OrderLinesAdapter adapter, List links, ItemOrderLineBinding itemBinding, View view) {
            String pickListItem = 
                    (String) CollectionsKt.firstOrNull(links);
            Context context = itemBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            adapter.openLink(pickListItem, context);
        }

        /**
         * Reached only when showTrackIt is false and the line has a reference, links, or both.
         */
        private final void bindLineDetails(OrderLine orderLine) {
            ItemOrderLineBinding itemOrderLineBinding = binding;
            itemOrderLineBinding.layoutTrackingDetails.setVisibility(0);
            // 4 is INVISIBLE, so an empty reference still keeps its space in the layout.
            itemOrderLineBinding.textViewItemTrackingReference.setVisibility(orderLine.getTrackingReference().length() == 0 ? 4 : 0);
            TextView textView = itemOrderLineBinding.textViewItemTrackingReference;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = itemOrderLineBinding.getRoot().getContext().getString(StringResources.order_line_reference_format);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // The pattern is upper-cased in the default locale before the reference is formatted
            // into it.
            String upperCase = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            String referenceText = String.format(upperCase, Arrays.copyOf(new Object[]{orderLine.getTrackingReference()}, 1));
            Intrinsics.checkNotNullExpressionValue(referenceText, "format(...)");
            textView.setText(referenceText);
            // Set to INVISIBLE rather than GONE, so a row without links keeps the button's space.
            if (orderLine.getTrackingLinks().isEmpty()) {
                itemOrderLineBinding.itemTrackItTextView.setVisibility(4);
            } else {
                bindTrackItButton(orderLine.getTrackingLinks());
            }
        }

        /** Binds a new OrderLine to the view. */
        public final void bind(OrderLine orderLine) {
            String description;
            String secondaryDescription;
            String colorDescription;
            String imagePath;
            Intrinsics.checkNotNullParameter(orderLine, "orderLine");
            ItemOrderLineBinding itemOrderLineBinding = binding;
            OrderLinesAdapter adapter = OrderLinesAdapter.this;
            // 8 is GONE; optional views are hidden first so a recycled row keeps nothing from its
            // previous line.
            itemOrderLineBinding.textViewItemQuantity.setVisibility(8);
            itemOrderLineBinding.viewItemBadge.setVisibility(8);
            itemOrderLineBinding.viewItemNote.setVisibility(8);
            // Unit price is total over quantity; for example, a total of 60 with quantity 3 shows
            // $20.00, since the currency format is fixed to US whatever the device locale.
            double unitPrice = orderLine.getTotalPrice() / orderLine.getQuantity();
            itemOrderLineBinding.textViewItemListingPrice.setText(NumberFormat.getCurrencyInstance(Locale.US).format(unitPrice));
            TextView textView = itemOrderLineBinding.textViewItemListingPrice;
            Intrinsics.checkNotNullExpressionValue(textView, "textViewItemListingPrice");
            UiExtensionsKt.setBoldTypeface(textView, true);
            itemOrderLineBinding.viewItemPriceNote.setVisibility(8);
            StringCompanionObject stringCompanionObject;
            String string;
            // Only the chosen quantity view is filled; the other keeps whatever text it had
            // before.
            if (adapter.showTrackIt) {
                itemOrderLineBinding.textViewItemQuantityAlternate.setVisibility(0);
                TextView textView2 = itemOrderLineBinding.textViewItemQuantityAlternate;
                stringCompanionObject = StringCompanionObject.INSTANCE;
                string = itemOrderLineBinding.getRoot().getContext().getString(StringResources.order_line_quantity_format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String quantityText = String.format(string, Arrays.copyOf(new Object[]{orderLine.getQuantity()}, 1));
                Intrinsics.checkNotNullExpressionValue(quantityText, "format(...)");
                textView2.setText(quantityText);
            } else {
                TextView textView3 = itemOrderLineBinding.textViewItemQuantity;
                stringCompanionObject = StringCompanionObject.INSTANCE;
                string = itemOrderLineBinding.getRoot().getContext().getString(StringResources.order_line_quantity_format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String quantityText = String.format(string, Arrays.copyOf(new Object[]{orderLine.getQuantity()}, 1));
                Intrinsics.checkNotNullExpressionValue(quantityText, "format(...)");
                textView3.setText(quantityText);
                // Multiplier text appears only above one: quantity 3 gives "x3", and quantity 1
                // gives empty text.
                itemOrderLineBinding.textViewItemQuantityMultiplier.setText(orderLine.getQuantity() > 1 ? "x" + orderLine.getQuantity() : "");
            }
            ProductInfo productInfo = orderLine.getProductInfo();
            // Missing product info, or any missing field in it, falls back to empty text so every
            // setText below gets a non-null string.
            if (productInfo == null || (description = productInfo.getDescription()) == null) {
                description = "";
            }
            if (productInfo == null || (secondaryDescription = productInfo.getSecondaryDescription()) == null) {
                secondaryDescription = "";
            }
            if (productInfo == null || (colorDescription = productInfo.getColorDescription()) == null) {
                colorDescription = "";
            }
            if (productInfo == null || (imagePath = productInfo.getImagePath()) == null) {
                imagePath = "";
            }
            Uri productImageUrl = Uri.parse(imagePath);
            itemOrderLineBinding.textViewItemDescription.setText(description);
            ShapeableImageView shapeableImageView = itemOrderLineBinding.imageViewItem;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "imageViewItem");
            // The three trailing nulls leave the extension's optional arguments unset.
            CommonExtensionsKt.loadImageIfPresent(shapeableImageView, productImageUrl, null, null, null);
            TextView textView4 = itemOrderLineBinding.textViewItemSecondaryDescription;
            textView4.setText(secondaryDescription);
            // Secondary description and colour are made visible on every bind, even when their
            // text is empty.
            textView4.setVisibility(0);
            TextView textView5 = itemOrderLineBinding.textViewItemColor;
            String string2 = textView5.getContext().getString(StringResources.order_line_color_format);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String colorText = String.format(string2, Arrays.copyOf(new Object[]{colorDescription}, 1));
            Intrinsics.checkNotNullExpressionValue(colorText, "format(...)");
            textView5.setText(colorText);
            textView5.setVisibility(0);
            // Tracking, footer and extra sections start hidden; of these, only tracking can be
            // shown again below.
            itemOrderLineBinding.layoutTrackingDetails.setVisibility(8);
            itemOrderLineBinding.layoutItemFooter.setVisibility(8);
            itemOrderLineBinding.layoutItemExtra.setVisibility(8);
            // && binds tighter than ||, so tracking stays hidden when showTrackIt is set or when
            // the line has neither links nor a reference; for example, no links but a non-empty
            // reference with showTrackIt false goes to bindLineDetails.
            if (orderLine.getTrackingLinks().isEmpty() && orderLine.getTrackingReference().length() == 0 || adapter.showTrackIt) {
                itemOrderLineBinding.layoutTrackingDetails.setVisibility(8);
            } else {
                bindLineDetails(orderLine);
            }
        }
    }
}
