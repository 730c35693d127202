/*
 * Row view for one shipping option, showing a check box, price, delivery date and method name.
 * setInfo stores the option and fills the texts, and when the option has more than one item-level
 * detail it builds one text row per detail in a hidden panel. select checks the box, reveals that
 * panel and tells the listener, while deselect unchecks and hides it without notifying anyone.
 * Clicking the row calls select, and clicking the panel reports onDetailsSelected.
 */
package com.vallario.app.customViews;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CheckableItemBinding;
import extensions.TextViewStyles;
import app.res.DimenIds;
import res.DrawableIds;
import res.StringIds;
import res.ViewIds;

import com.vallario.coreandroid.models.ItemLevelShippingDetails;
import com.vallario.coreandroid.models.ShippingMethod;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class DeliveryMethodItemView extends ConstraintLayout {
    private final CheckableItemBinding binding;
    private ShippingMethod info;
    private DeliveryMethodListener listener;

    public interface DeliveryMethodListener {
        void onSelected(DeliveryMethodItemView deliveryMethodItemView);

        void onDetailsSelected(DeliveryMethodItemView deliveryMethodItemView);
    }

    /**
     * Default-argument bridge: bit 1 of i means value was omitted and becomes true, so
     * select$default(v, false, 1, null) calls select(true).
     */
    public static void select$default(DeliveryMethodItemView deliveryMethodItemView, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        deliveryMethodItemView.select(z);
    }

    private static final void onDetailsClick(DeliveryMethodItemView deliveryMethodItemView, View view) {
        DeliveryMethodListener deliveryMethodListener = deliveryMethodItemView.listener;
        if (deliveryMethodListener != null) {
            deliveryMethodListener.onDetailsSelected(deliveryMethodItemView);
        }
    }

    /**
     * Throws if setInfo has not run yet, which also makes select fail before setInfo. A null
     * detail list counts as zero, so one detail hides the panel and two show it.
     */
    private final boolean shouldShowDetailsView() {
        ShippingMethod shippingMethod = this.info;
        if (shippingMethod == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shippingMethod");
            shippingMethod = null;
        }
        List<ItemLevelShippingDetails> details = shippingMethod.getItemDetails();
        return (details != null ? details.size() : 0) > 1;
    }

    public final DeliveryMethodListener getListener() {
        return this.listener;
    }

    public final boolean isItemSelected() {
        return this.binding.checkBox.isChecked();
    }

    /**
     * Runs when the box is unchecked or value is true. select(false) on a checked row does
     * nothing, while select(true) re-checks it and notifies the listener again.
     */
    public final void select(boolean value) {
        if (!isItemSelected() || value) {
            this.binding.checkBox.setChecked(true);
            // 0 is VISIBLE and 8 is GONE, and the layout transition set in the constructor
            // animates this change.
            this.binding.contentLayout.setVisibility(shouldShowDetailsView() ? 0 : 8);
            DeliveryMethodListener deliveryMethodListener = this.listener;
            if (deliveryMethodListener != null) {
                deliveryMethodListener.onSelected(this);
            }
        }
    }

    /**
     * The price gets the style passed true and the date gets the style passed false; the method
     * line falls back to methodName when displayName is null, for example "-  Standard".
     */
    public final void attachInfo(String price, String deliveryDate, String methodName, String displayName) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(deliveryDate, "deliveryDate");
        Intrinsics.checkNotNullParameter(methodName, "methodName");
        CheckableItemBinding checkableItemBinding = this.binding;
        TextView priceView = checkableItemBinding.trailingText;
        Intrinsics.checkNotNullExpressionValue(priceView, "textViewPrice");
        TextViewStyles.applyTextStyle(priceView, true);
        checkableItemBinding.trailingText.setText(price);
        checkableItemBinding.primaryText.setText(deliveryDate);
        TextView dateView = checkableItemBinding.primaryText;
        Intrinsics.checkNotNullExpressionValue(dateView, "textViewDeliveryDate");
        TextViewStyles.applyTextStyle(dateView, false);
        checkableItemBinding.secondaryText.setText("-  " + (displayName != null ? displayName : methodName));
    }

    public final void setDeliveryMethodItemListener(DeliveryMethodListener deliveryMethodListener) {
        // Unlike setListener, this rejects null, so it cannot be used to clear the listener.
        Intrinsics.checkNotNullParameter(deliveryMethodListener, "listener");
        this.listener = deliveryMethodListener;
    }

    public final void setInfo(ShippingMethod shippingMethod) {
        Intrinsics.checkNotNullParameter(shippingMethod, "shippingMethod");
        this.info = shippingMethod;
        View root = this.binding.getRoot();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The content description is the localized description text followed directly by the
        // method name, with no separator added here.
        String description = String.format(getContext().getString(StringIds.delivery_method_description) + shippingMethod.getName(), Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(description, "format(...)");
        root.setContentDescription(description);
        String price;
        // A price of 0 shows the localized free text, uppercased in the default locale.
        if (shippingMethod.getPrice() == 0) {
            String string = getContext().getString(StringIds.free);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            price = string.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(price, "toUpperCase(...)");
        } else {
            // The price is held in cents.
            price = NumberFormat.getCurrencyInstance(Locale.US).format(shippingMethod.getPrice() / 100.0);
        }
        // For a price of 1299 the else branch gives $12.99; the format is always US currency,
        // whatever the device locale.
        Intrinsics.checkNotNull(price);
        attachInfo(price, shippingMethod.getDeliveryDate(), shippingMethod.getName(), shippingMethod.getDisplayName());
        if (shouldShowDetailsView()) {
            this.binding.contentLayout.setClickable(true);
            // Clearing first keeps rows from piling up when setInfo runs again on the same view.
            this.binding.rowLayout.removeAllViews();
            List<ItemLevelShippingDetails> details = shippingMethod.getItemDetails();
            if (details != null) {
                for (ItemLevelShippingDetails itemLevelShippingDetails : details) {
                    TextView textView = new TextView(getContext());
                    // Each row spans the full width (-1 is MATCH_PARENT), wraps its height (-2)
                    // and gets a bottom margin from the detail spacing dimension.
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins(0, 0, 0, (int) textView.getContext().getResources().getDimension(DimenIds.detail_spacing));
                    textView.setLayoutParams(layoutParams);
                    // The row text combines the number of items in this detail with its date range
                    // through a format string.
                    textView.setText(textView.getContext().getString(StringIds.checkout_item_list_line, new Object[]{itemLevelShippingDetails.getItems().size(), itemLevelShippingDetails.getDateRange()}));
                    this.binding.rowLayout.addView(textView);
                }
            }
            this.binding.contentLayout.setOnClickListener(view -> onDetailsClick(this, view));
        }
    }

    public final void setListener(DeliveryMethodListener deliveryMethodListener) {
        // Accepts null, which removes the listener so that neither select nor detail clicks notify
        // anyone.
        this.listener = deliveryMethodListener;
    }

    /**
     * Throws if setInfo has not been called, so it never returns null.
     */
    public final ShippingMethod getInfo() {
        ShippingMethod shippingMethod = this.info;
        if (shippingMethod != null) {
            return shippingMethod;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shippingMethod");
        return null;
    }

    /**
     * Unlike select, this tells no listener about the change.
     */
    public final void deselect() {
        this.binding.checkBox.setChecked(false);
        this.binding.contentLayout.setVisibility(8);
    }

    public DeliveryMethodItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout is inflated directly into this view, which acts as its parent.
        CheckableItemBinding inflate = CheckableItemBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        setId(ViewIds.delivery_method_item);
        setClickable(true);
        // Animates the detail panel appearing and disappearing in select and deselect.
        setLayoutTransition(new LayoutTransition());
        setBackgroundResource(DrawableIds.background_ride_item);
        int padding = (int) context.getResources().getDimension(DimenIds.item_padding);
        int margin = (int) context.getResources().getDimension(DimenIds.item_margin);
        // Fills its parent in both directions (-1 is MATCH_PARENT), with a bottom margin that
        // separates it from the next row.
        ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, 0, 0, margin);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(layoutParams);
        setOnClickListener(view -> onViewClick(this, view));
    }

    private static final void onViewClick(DeliveryMethodItemView deliveryMethodItemView, View view) {
        select$default(deliveryMethodItemView, false, 1, (Object) null);
    }

    // Default-argument constructor: set bits in i2 mark the omitted arguments.
    public DeliveryMethodItemView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i2 = 6 calls this(context, null, 0), while i2 = 0 passes both values
        // through.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
