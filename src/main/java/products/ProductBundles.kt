/*
 * Builds the item Bundle for one ShopListProduct: ids, names, currency, prices and sale flag.
 * Events can attach it as an item.
 */
package products

import android.os.Bundle
import app.util.ext.centsToDollars
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.discountCents
import com.vallario.core.model.temporal.products.isOnSale
import com.vallario.core.model.temporal.products.priceCents

/** Firebase Analytics item parameters of a listed product. */
object ProductBundles {

    /** index is the product's position in the list the event reports, counting from 0. */
    @JvmStatic
    fun toBundle(product: ShopListProduct, index: Int): Bundle = Bundle().apply {
        putString("item_id", product.productId)
        putString("item_name", product.name)
        putString("item_brand", product.brand)
        putString("item_style_id", product.styleId)
        putString("item_color_id", product.colorId)
        putString("currency", product.price.currency)
        // Both amounts start in cents. The discount is divided by 100.0 here, while the price goes
        // through centsToDollars; a 1250-cent discount becomes 12.5.
        putDouble("discount", product.price.discountCents() / 100.0)
        putDouble("price", centsToDollars(product.price.priceCents()))
        putBoolean("item_on_sale", product.price.isOnSale())
        putInt("index", index)
        // Each listed product is reported as one unit.
        putInt("quantity", 1)
    }
}
