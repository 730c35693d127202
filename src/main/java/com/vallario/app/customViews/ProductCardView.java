/*
 * A Material card that shows one shop product: its image, a favourite checkbox, a colour count,
 * the name, list and sale prices, and a sales badge. setProduct is the main entry and fans out to
 * per-field setters that write into the inflated ItemCardBinding2 views, and setPrice in turn
 * drives the price setters. The name and price setters each rebuild the card's content description
 * from the stored productName and price fields, so the spoken text follows the latest values. The
 * constructor themes the card, seeds empty defaults, applies any XML attributes, then sets the
 * press foreground and the corner shape.
 */
package com.vallario.app.customViews;

import app.databinding.ItemCardBinding2;

import app.res.ColorStringIds;
import app.res.DimenIds;
import res.PluralIds;
import app.res.StringResources;
import app.res.StyleableRes;
import res.ThemeResources;

import app.ui.UiExtensionsKt;

import app.util.ext.CommonExtensionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.vallario.core.model.temporal.products.Price;
import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopListProduct;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductCardView extends MaterialCardView {
    private final ItemCardBinding2 binding;
    private boolean favorite;
    private View.OnClickListener clickListener;
    private View.OnClickListener favoriteClickListener;
    private int colorCount;
    private String productName;
    /**
     * The price read by the cents and sale getters and by refreshDescription. Only setPrice
     * replaces it; the cents setters change just the displayed text.
     */
    private Price price;
    private String salesText;
    private String productImageUrl;

    public ProductCardView(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void setColorCount(int newColorCount) {
        // The count serves both as the plural quantity, which picks the word form, and as the
        // format argument that fills in the number.
        binding.titleView.setText(
                getResources().getQuantityString(PluralIds.colorCount, newColorCount, newColorCount));
        colorCount = newColorCount;
    }

    public final void setFavorite(boolean newFavorite) {
        favorite = newFavorite;
        binding.checkBox.setChecked(favorite);
    }

    /**
     * Only the checkbox gets this listener. Taps elsewhere on the card go to the listener set by
     * setOnClick.
     */
    public final void setOnFavoriteClick(View.OnClickListener value) {
        favoriteClickListener = value;
        binding.checkBox.setOnClickListener(value);
    }

    private final int getListPriceCents() {
        return price.getListPriceCents();
    }

    private final int getSalePriceCents() {
        return price.getSalePriceCents();
    }

    private final boolean isOnSale() {
        return PriceKt.isOnSale(price);
    }

    private final boolean isPriceMasked() {
        return price.isPriceMasked();
    }

    private final void setListPriceCents(int value) {
        binding.subtitleView.setText(UiExtensionsKt.formatCurrency(value));
        refreshDescription();
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. When on sale, the sale-price footer is shown and the
     * list price is struck through and recoloured.
     */
    private final void setOnSale(boolean value) {
        TextView listPriceTextView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(listPriceTextView, "listPriceTextView");
        UiExtensionsKt.setStrikeThrough(listPriceTextView, value);
        binding.footerView.setVisibility(value ? 0 : 8);
        binding.subtitleView.setTextColor(
                getResources().getColor(value ? ColorStringIds.strikedPrice : ColorStringIds.regularPrice, getContext().getTheme()));
        refreshDescription();
    }

    /**
     * An empty value sets the badge to GONE. A non-empty value sets the badge text and leaves its
     * visibility as it is.
     */
    private final void setSalesText(String value) {
        salesText = value;
        if (salesText.length() == 0) {
            binding.badgeView.setVisibility(8);
        } else {
            binding.badgeView.setText(salesText);
        }
    }

    /**
     * Applies the same strike-through, footer visibility and colour as setOnSale. When setPrice
     * calls both, setOnSale runs last, so its value decides what is shown.
     */
    private final void setPriceMasked(boolean value) {
        TextView listPriceTextView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(listPriceTextView, "listPriceTextView");
        UiExtensionsKt.setStrikeThrough(listPriceTextView, value);
        binding.footerView.setVisibility(value ? 0 : 8);
        binding.subtitleView.setTextColor(
                getResources().getColor(value ? ColorStringIds.strikedPrice : ColorStringIds.regularPrice, getContext().getTheme()));
        refreshDescription();
    }

    private final void setProductImageUrl(String value) {
        productImageUrl = value;
        ShapeableImageView productImageImageView = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(productImageImageView, "productImageImageView");
        CommonExtensionsKt.loadImageIfPresent(productImageImageView, Uri.parse(value), null, null, null);
    }

    private final void setSalePriceCents(int value) {
        binding.footerView.setText(UiExtensionsKt.formatCurrency(value));
        refreshDescription();
    }

    /**
     * Builds the accessibility text from the priceDescription format with three arguments: the
     * name, the formatted list price, and a sale part. When the stored price is on sale, the sale
     * part is ", on sale for " plus the sale price passed through formatCurrency and then ". ".
     * Otherwise it is a single space. The result is set on the root view.
     */
    private final void refreshDescription() {
        StringBuilder saleDescription = new StringBuilder();

         if (isOnSale()){

             saleDescription.append(", on sale for ");
             saleDescription.append(UiExtensionsKt.formatCurrency(getSalePriceCents()));
             saleDescription.append(". ");
         }else {
             saleDescription.append(" ");
         }

         String priceDescription = getContext().getString(StringResources.priceDescription, productName , UiExtensionsKt.formatCurrency(getListPriceCents()), saleDescription.toString() );
         binding.getRoot().setContentDescription(priceDescription);
    }


    public final void setProduct(@NotNull ShopListProduct product) {
        Intrinsics.checkNotNullParameter(product, "product");
        // The image, favourite and colour-count setters run first. The name and price setters that
        // follow each refresh the description, and the second refresh sees both values current. A
        // null name becomes an empty string.
        this.setProductImageUrl(product.getImageUrl());
        this.setFavorite(product.isFavorite());
        this.setColorCount(product.getColorCount());
        String name = product.getName();
        if (name == null) {
            name = "";
        }

        this.setProductName(name);
        this.setPrice(product.getPrice());
        // Sales texts are joined with ", ". An empty list yields "", which hides the badge.
        this.setSalesText(String.join(", ", product.getSalesTexts()));
    }

    public final ItemCardBinding2 getBinding() {
        return this.binding;
    }

    public final View.OnClickListener getOnClick() {
        return this.clickListener;
    }

    public final void setOnClick(View.OnClickListener value) {
        // Stored for getOnClick and installed as the card's own click listener.
        this.clickListener = value;
        this.setOnClickListener(value);
    }

    public final View.OnClickListener getOnFavoriteClick() {
        return this.favoriteClickListener;
    }

    public final Price getPrice() {
        return this.price;
    }

    /**
     * The price is stored before the display setters so that refreshDescription, which reads this
     * field, sees the new values. The trailing refresh repeats this after the sale state has been
     * applied.
     */
    public final void setPrice(@NotNull Price value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.price = value;
        this.setListPriceCents(value.getListPriceCents());
        this.setSalePriceCents(this.price.getSalePriceCents());
        this.setPriceMasked(this.price.isPriceMasked());
        this.setOnSale(PriceKt.isOnSale(this.price));
        this.refreshDescription();
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.productName = value;
        // The name text goes into priceView.
        binding.priceView.setText(productName);
        this.refreshDescription();
    }

    public ProductCardView(@NotNull Context context, @Nullable AttributeSet attr, int defStyleAttr) {
        // The card is built on a wrapper that carries cardTheme, so getContext returns the themed
        // context, while the layout is inflated with the caller's context.
        super(new ContextThemeWrapper(context, ThemeResources.cardTheme), attr, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ItemCardBinding2 inflated = ItemCardBinding2.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Defaults are seeded before the attributes are read so that each attribute lookup has a
        // fallback. An absent attribute keeps its default.
        this.productImageUrl = "";
        this.productName = "";
        this.price = Price.CREATOR.fromCents(-1, -1, false);
        this.salesText = "";
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.setElevation(0.0F);
        this.setClickable(true);
        this.setFocusable(true);
        // Attributes come from the productCard styleable. The array is recycled at the end, after
        // the last read.
        TypedArray a = context.obtainStyledAttributes(attr, StyleableRes.productCard);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
        String imageUrl = a.getString(StyleableRes.imageUrl);
        if (imageUrl == null) {
            imageUrl = this.productImageUrl;
        }

        this.setProductImageUrl(imageUrl);
        this.setFavorite(a.getBoolean(StyleableRes.favorite, this.favorite));
        this.setColorCount(a.getInteger(StyleableRes.colorCount, this.colorCount));
        this.setListPriceCents(a.getInteger(StyleableRes.listPrice, this.getListPriceCents()));
        String productNameValue = a.getString(StyleableRes.productName);
        this.setProductName(productNameValue == null ? this.productName : productNameValue);
        this.setListPriceCents(a.getInteger(StyleableRes.listPrice, this.getListPriceCents()));
        this.setSalePriceCents(a.getInteger(StyleableRes.salePrice, this.getSalePriceCents()));
        this.setPriceMasked(a.getBoolean(StyleableRes.priceMasked, this.isPriceMasked()));
        this.setOnSale(a.getBoolean(StyleableRes.onSale, this.isOnSale()));
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground to a drawable id and uses it as the
        // foreground, which gives press feedback over the card content.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        this.setForeground(ResourcesCompat.getDrawable(this.getResources(), typedValue.resourceId, context.getTheme()));
        this.setPreventCornerOverlap(false);
        // Corner family 0 is CornerFamily.ROUNDED, and all four corners use the cardCornerRadius
        // dimension.
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(0, this.getResources().getDimension(DimenIds.cardCornerRadius)).build();
        Intrinsics.checkNotNullExpressionValue(shapeAppearanceModel, "build(...)");
        this.setShapeAppearanceModel(shapeAppearanceModel);
        a.recycle();
    }
}
