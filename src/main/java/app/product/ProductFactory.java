/*
 * Builds placeholder product-detail and colour-way objects filled with blank strings, zeros, false
 * flags and empty lists. It also converts a colour way, together with its parent detail, into a
 * ShopProduct. The conversion takes price, colour, image, availability, badge, sizes and SKU from
 * the colour way, and identity, name, brand, category, rating and the colour-way count from the
 * detail.
 */
package app.product;

import com.vallario.core.model.temporal.products.PriceKt;
import com.vallario.core.model.temporal.products.ShopProduct;
import com.vallario.coreandroid.models.ProductDetail;
import com.vallario.coreandroid.models.ProductDetailColorWay;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ProductFactory {

    /**
     * Returns a new object on each call, with blank strings, zero numbers and empty lists, plus
     * one null field and one true flag as passed.
     */
    public static final ProductDetail emptyProductDetail() {
        return new ProductDetail(
                "",
                "",
                "",
                "",
                "",
                null,
                0,
                0,
                0.0d,
                CollectionsKt.emptyList(),
                0,
                true,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
        );
    }

    /**
     * Returns a new object on each call, with the same blank, zero, false and empty-list pattern,
     * and a single null field.
     */
    public static final ProductDetailColorWay emptyProductDetailColorWay() {
        return new ProductDetailColorWay(
                "",
                CollectionsKt.emptyList(),
                "",
                "",
                "",
                false,
                0,
                0,
                false,
                false,
                CollectionsKt.emptyList(),
                false,
                false,
                "",
                false,
                false,
                false,
                CollectionsKt.emptyList(),
                null,
                false,
                CollectionsKt.emptyList(),
                false
        );
    }

    /**
     * Written as an extension on the colour way, which is why its null check names the first
     * argument "<this>"; both arguments must be non-null.
     */
    public static final ShopProduct toShopProduct(
            ProductDetailColorWay productDetailColorWay,
            ProductDetail productDetail
    ) {
        Intrinsics.checkNotNullParameter(
                productDetailColorWay,
                "<this>"
        );
        Intrinsics.checkNotNullParameter(
                productDetail,
                "productDetail"
        );
        String productId = productDetail.getProductId();
        // The colour-way count is the size of the detail's whole colorWays list, so a detail with
        // 3 colour ways gives 3 whichever one is passed. A null sizes list becomes an empty list,
        // and the last four fields are fixed at false, 0, the colour way's SKU and a blank string.
        return new ShopProduct(
                productId,
                productDetailColorWay.getPrice().getValue(),
                productDetailColorWay.getPrice().getCurrency(),
                PriceKt.getDisplayPrice(productDetailColorWay.getPrice()),
                productDetail.getName(),
                productDetail.getBrand(),
                productDetail.getCategory(),
                productDetail.getColorWays().size(),
                productDetail.getRating(),
                productDetailColorWay.getColorWayId(),
                productDetailColorWay.getColorName(),
                productDetailColorWay.getImageUrl(),
                productDetailColorWay.getColorCode(),
                productDetailColorWay.getAvailability(),
                productDetailColorWay.getBadge(),
                productDetailColorWay.getSizes() != null
                        ? productDetailColorWay.getSizes()
                        : CollectionsKt.emptyList(),
                false,
                0L,
                productDetailColorWay.getSkuId(),
                "");
    }
}
