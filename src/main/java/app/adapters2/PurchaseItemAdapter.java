/*
 * Shows a fixed list of purchased items, each in a purchase item row with its unit price,
 * quantity, SKU, image, title and size. When the adapter is built from PurchaseDetails that is a
 * pre-order, each row also shows a pre-order status line, an optional expiry date, a tracking
 * button and delivery text. bindItem fills the fields for each item and then calls
 * bindPurchaseDetails, which reads the shared purchaseDetails field. There are two ways to build
 * it: a list with a showQuantity flag, or a PurchaseDetails that supplies the items and sets
 * showQuantity to false. There is no differ, so the list stays as it was given.
 */
package app.adapters2;

import app.databinding.PurchaseItemBinding;

import app.res.StringResources;

import app.ui.UiExtensionsKt;

import app.util.ext.CommonExtensionsKt;

import kotlin.text.CharsKt;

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
import com.vallario.core.model.order.PreOrderStatus;
import com.vallario.core.model.order.temporal.PurchaseDetails;
import com.vallario.coreandroid.models.PurchaseItemDetail;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and bindItem read this list directly; this class sends no change notifications
     * for it.
     */
    private final List purchaseItems;
    /**
     * True shows the quantity label view; false fills quantityView and the multiplier view
     * instead.
     */
    private final boolean showQuantity;
    /**
     * Null when the adapter is built from a plain list; bindPurchaseDetails then changes nothing.
     */
    private PurchaseDetails purchaseDetails;

    private final void openUrl(final String urlString, final Context context) {
        // A null or empty URL does nothing; any other URL is opened with an ACTION_VIEW intent.
        if (urlString != null && urlString.length() != 0) {
            context.startActivity((Intent)(new Intent("android.intent.action.VIEW", Uri.parse(urlString))));
        }

    }

    private final void bindTrackItButton(final PurchaseItemAdapter.PurchaseItemViewHolder holder, final String trackItUrl) {
        // A non-null URL makes the button visible (0) and wires its click; null hides it with GONE
        // (8).
        if (trackItUrl != null) {
            final PurchaseItemBinding binding = holder.getBinding();
            binding.trackItButton.setVisibility(0);
            Button trackItButton = binding.trackItButton;
            Intrinsics.checkNotNullExpressionValue(trackItButton, "itemTrackItTextView");
            UiExtensionsKt.setUnderline(trackItButton, false);
            // The click resolves the context from the row's root view when it happens and opens
            // the URL captured at bind time.
            binding.trackItButton.setOnClickListener(view -> onTrackItClick(this, trackItUrl, binding, view));
        } else {
            holder.getBinding().trackItButton.setVisibility(8);
        }

    }

    private static final void onTrackItClick(PurchaseItemAdapter adapter, String trackItUrl, PurchaseItemBinding binding, View view) {
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        adapter.openUrl(trackItUrl, context);
    }

    private final void bindPurchaseDetails(final PurchaseItemAdapter.PurchaseItemViewHolder holder, final PurchaseItemDetail purchaseItem) {
        final PurchaseItemBinding binding = holder.getBinding();
        // Reads the field into a local once, so the checks below all use the same object.
        final PurchaseDetails purchaseDetails = this.purchaseDetails;
        // All pre-order views are set only inside this branch. If purchaseDetails is null or not a
        // pre-order, the pre-order, expiry, delivery and tracking views keep whatever the inflated
        // layout or an earlier bind left.
        if (purchaseDetails != null && purchaseDetails.isPreOrder()) {
            binding.preorderLayout.setVisibility(0);
            TextView statusView = binding.statusView;
            String label = holder.getBinding().getRoot().getContext().getString(StringResources.preorderStatusLabel);
            Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // The label is upper-cased using the device's default locale before it is joined with
            // the status text.
            String upperLabel = label.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperLabel, "toUpperCase(...)");
            String statusText;
            // PREORDER uses a string resource. Any other status is built from its enum name,
            // lower-cased with the first letter title-cased, so a name such as IN_TRANSIT becomes
            // "In_transit" and the underscore stays.
            switch (purchaseDetails.getPreOrderStatus()) {
                case PREORDER:
                    statusText = holder.itemView.getContext().getString(StringResources.preorderStatusText);
                    break;
                default:
                    statusText = purchaseDetails.getPreOrderStatus().name().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(statusText, "toLowerCase(...)");
                    // Capitalises the first character of the lowercased status name
                    if (statusText.length() > 0) {
                        StringBuilder str = new StringBuilder();
                        char first = statusText.charAt(0);
                        String firstText;
                        if (Character.isLowerCase(first)) {
                            Locale defaultLocale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
                            // Title-cases the first character using the default locale.
                            firstText = CharsKt.titlecase(first, defaultLocale);
                        } else {
                            firstText = purchaseDetails.toString();
                        }

                        StringBuilder builder = str.append((Object)firstText);
                        String rest = statusText.substring(1);
                        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                        statusText = builder.append(rest).toString();
                    }
                    break;
            }

            // The result is the upper-cased label, one space, then the status text.
            statusView.setText((CharSequence)(upperLabel + " " + statusText));
            // Hidden by default here; the trackable branch below may show the button again or make
            // it invisible.
            binding.trackItButton.setVisibility(8);
            if (purchaseDetails.showsExpiryDate()) {
                binding.expiryLayout.setVisibility(0);
                TextView expiryView = binding.expiryView;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String expiryFormat = binding.getRoot().getContext().getString(StringResources.expiryDateFormat);
                Intrinsics.checkNotNullExpressionValue(expiryFormat, "getString(...)");
                // The expiry is in milliseconds; dividing by 1000 gives the seconds
                // formatTimestamp takes, so 1,700,000,000,000 becomes 1,700,000,000.
                Long expiryDate = purchaseDetails.getExpiryDate();
                String dateText;
                if (expiryDate != null) {
                    long epoch = expiryDate;
                    String pattern = binding.getRoot().getContext().getString(StringResources.expiryDatePattern);
                    Intrinsics.checkNotNullExpressionValue(pattern, "getString(...)");
                    String formatted = CommonExtensionsKt.formatTimestamp(epoch / 1000, pattern);
                    // A timestamp the formatter cannot render falls back to the same "unknown"
                    // text as a missing expiry.
                    if (formatted == null) {
                        formatted = binding.getRoot().getContext().getString(StringResources.expiryDateUnknown);
                        Intrinsics.checkNotNullExpressionValue(formatted, "getString(...)");
                    }

                    dateText = formatted;
                } else {
                    dateText = binding.getRoot().getContext().getString(StringResources.expiryDateUnknown);
                    Intrinsics.checkNotNullExpressionValue(dateText, "getString(...)");
                }

                // The expiry format string has one placeholder, and it gets the date text or the
                // "unknown" text.
                String expiryText = String.format(expiryFormat, Arrays.copyOf(new Object[]{dateText}, 1));
                Intrinsics.checkNotNullExpressionValue(expiryText, "format(...)");
                expiryView.setText((CharSequence)expiryText);
            } else {
                binding.expiryLayout.setVisibility(8);
            }

            // Trackable with a non-empty URL shows and wires the button. Trackable with a null or
            // empty URL makes it INVISIBLE (4), so it keeps its space. Not trackable leaves it
            // GONE from the line above.
            if (purchaseDetails.isTrackable()) {
                CharSequence trackingUrl = purchaseItem.getTrackingUrl();
                if (trackingUrl != null && trackingUrl.length() != 0) {
                    this.bindTrackItButton(holder, purchaseItem.getTrackingUrl());
                } else {
                    binding.trackItButton.setVisibility(4);
                }
            }

            // The delivery row is always shown for pre-orders, filled with the delivery info in
            // the standard format.
            binding.deliveryLayout.setVisibility(0);
            TextView deliveryView = binding.deliveryView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String deliveryFormat = binding.getRoot().getContext().getString(StringResources.deliveryFormat);
            Intrinsics.checkNotNullExpressionValue(deliveryFormat, "getString(...)");
            String deliveryText = String.format(deliveryFormat, Arrays.copyOf(new Object[]{purchaseDetails.getDeliveryInfo()}, 1));
            Intrinsics.checkNotNullExpressionValue(deliveryText, "format(...)");
            deliveryView.setText((CharSequence)deliveryText);
            // With alternate delivery, the same view is filled again with the alternate format,
            // still using getDeliveryInfo as the argument.
            if (purchaseDetails.hasAlternateDelivery()) {
                binding.deliveryLayout.setVisibility(0);
                deliveryView = binding.deliveryView;
                deliveryFormat = binding.getRoot().getContext().getString(StringResources.deliveryAlternateFormat);
                Intrinsics.checkNotNullExpressionValue(deliveryFormat, "getString(...)");
                deliveryText = String.format(deliveryFormat, Arrays.copyOf(new Object[]{purchaseDetails.getDeliveryInfo()}, 1));
                Intrinsics.checkNotNullExpressionValue(deliveryText, "format(...)");
                deliveryView.setText((CharSequence)deliveryText);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.purchaseItems.size();
    }

    public void bindItem(PurchaseItemAdapter.PurchaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PurchaseItemDetail purchaseItem = (PurchaseItemDetail)this.purchaseItems.get(position);
        PurchaseItemBinding binding = holder.getBinding();
        // Flag and badge are hidden on every bind, so a recycled row never keeps them.
        binding.quantityView.setVisibility(8);
        binding.flagView.setVisibility(8);
        binding.badgeView.setVisibility(8);
        // The unit amount is the item's total divided by its quantity and is formatted as given,
        // without scaling. A total of 2500 over a quantity of 2 gives 1250, which the US currency
        // formatter shows as $1,250.00.
        double unitPrice = purchaseItem.getTotalItemAmountCents() / purchaseItem.getQuantity();
        binding.priceView.setText((CharSequence)NumberFormat.getCurrencyInstance(Locale.US).format(unitPrice));
        TextView textView;
        // When the unit amount is above the retail value, the price is struck through and not
        // bold, and the retail value appears in originalPriceView. Otherwise the strike-through is
        // removed and originalPriceView is hidden.
        if (unitPrice > purchaseItem.getRetailPriceCents()) {
            textView = binding.priceView;
            Intrinsics.checkNotNull(textView);
            UiExtensionsKt.setStrikeThrough(textView, true);
            UiExtensionsKt.setBoldTypeface(textView, false);
            textView = binding.originalPriceView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String priceFormat = textView.getContext().getString(StringResources.originalPriceFormat);
            Intrinsics.checkNotNullExpressionValue(priceFormat, "getString(...)");
            Object[] priceArgs = new Object[]{NumberFormat.getCurrencyInstance(Locale.US).format(purchaseItem.getRetailPriceCents())};
            String priceText = String.format(priceFormat, Arrays.copyOf(priceArgs, priceArgs.length));
            Intrinsics.checkNotNullExpressionValue(priceText, "format(...)");
            textView.setText((CharSequence)priceText);
            textView.setVisibility(View.VISIBLE);
        } else {
            TextView priceView = binding.priceView;
            Intrinsics.checkNotNullExpressionValue(priceView, "textViewItemListingPrice");
            UiExtensionsKt.setStrikeThrough(priceView, false);
            binding.originalPriceView.setVisibility(8);
        }

        // With showQuantity, only the label view gets the formatted quantity. Without it,
        // quantityView gets that text and the multiplier shows "x3" for a quantity of 3, but an
        // empty string for 1 or less so recycled rows clear it.
        if (this.showQuantity) {
            binding.quantityLabelView.setVisibility(0);
            textView = binding.quantityLabelView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String quantityFormat = binding.getRoot().getContext().getString(StringResources.quantityFormat);
            Intrinsics.checkNotNullExpressionValue(quantityFormat, "getString(...)");
            Object[] quantityArgs = new Object[]{purchaseItem.getQuantity()};
            String quantityText = String.format(quantityFormat, Arrays.copyOf(quantityArgs, quantityArgs.length));
            Intrinsics.checkNotNullExpressionValue(quantityText, "format(...)");
            textView.setText((CharSequence)quantityText);
        } else {
            TextView quantityView = binding.quantityView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String quantityFormat = binding.getRoot().getContext().getString(StringResources.quantityFormat);
            Intrinsics.checkNotNullExpressionValue(quantityFormat, "getString(...)");
            Object[] quantityArgs = new Object[]{purchaseItem.getQuantity()};
            String quantityText = String.format(quantityFormat, Arrays.copyOf(quantityArgs, quantityArgs.length));
            Intrinsics.checkNotNullExpressionValue(quantityText, "format(...)");
            quantityView.setText((CharSequence)quantityText);
            binding.multiplierView.setText((CharSequence)(purchaseItem.getQuantity() > 1 ? "x" + purchaseItem.getQuantity() : ""));
        }

        // Shown as the localized SKU label, a colon and a space, then the SKU id.
        binding.skuView.setText((CharSequence)(binding.getRoot().getContext().getString(StringResources.skuLabel) + ": " + purchaseItem.getSkuId()));
        ShapeableImageView imageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageViewItem");
        // The image URL is parsed into a Uri, and the image is loaded only if one is present; the
        // three nulls leave the helper's optional arguments unset.
        CommonExtensionsKt.loadImageIfPresent(imageView, Uri.parse(purchaseItem.getImageUrl()), null, null, null);
        textView = binding.titleView;
        textView.setText((CharSequence)purchaseItem.getProductName());
        textView.setVisibility(View.VISIBLE);
        textView = binding.sizeView;
        String sizeFormat = textView.getContext().getString(StringResources.sizeFormat);
        Intrinsics.checkNotNullExpressionValue(sizeFormat, "getString(...)");
        Object[] sizeArgs = new Object[]{purchaseItem.getSize()};
        String sizeText = String.format(sizeFormat, Arrays.copyOf(sizeArgs, sizeArgs.length));
        Intrinsics.checkNotNullExpressionValue(sizeText, "format(...)");
        textView.setText((CharSequence)sizeText);
        textView.setVisibility(View.VISIBLE);
        // Runs after the item fields so the pre-order sections are set last; they depend on the
        // shared purchaseDetails, not on the item.
        this.bindPurchaseDetails(holder, purchaseItem);
    }

    @Override
    public PurchaseItemAdapter.PurchaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each call makes a new inflater from the parent's context; nothing is cached.
        PurchaseItemBinding binding = PurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PurchaseItemAdapter.PurchaseItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position )
    {
        bindItem( (PurchaseItemViewHolder) holder, position );
    }

    public PurchaseItemAdapter(List purchaseItems, boolean showQuantity) {
        super();
        Intrinsics.checkNotNullParameter(purchaseItems, "purchaseItems");
        this.purchaseItems = purchaseItems;
        this.showQuantity = showQuantity;
    }

    // Kotlin default-argument constructor: bit 2 of the mask selects showQuantity = false
    public PurchaseItemAdapter(List purchaseItems, boolean showQuantity, int mask, DefaultConstructorMarker marker) {
        this(purchaseItems, (mask & 2) != 0 ? false : showQuantity);
    }

    public PurchaseItemAdapter(PurchaseDetails purchaseDetails) {
        // Mask 2 selects the default of false for showQuantity. getItems() is evaluated in this
        // delegating call, before the null check on the next line runs.
        this(purchaseDetails.getItems(), false, 2, null);
        Intrinsics.checkNotNullParameter(purchaseDetails, "purchaseDetails");
        // Assigned after the delegated constructor returns; it is read only at bind time.
        this.purchaseDetails = purchaseDetails;
    }

    /**
     * Holds a row's binding and exposes it to the adapter through getBinding.
     */
    public static final class PurchaseItemViewHolder extends RecyclerView.ViewHolder {
        private final PurchaseItemBinding binding;

        public final PurchaseItemBinding getBinding() {
            return this.binding;
        }

        public PurchaseItemViewHolder(PurchaseItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
