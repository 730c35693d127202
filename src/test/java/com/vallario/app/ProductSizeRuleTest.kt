package com.vallario.app

import androidx.lifecycle.SavedStateHandle
import com.vallario.app.viewModels.shop.ProductDetailPageViewModel
import com.vallario.app.viewModels.shop.ProductDetailPageViewModel.Companion.ProductShippingMethod
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreType
import com.vallario.core.model.temporal.products.ShopListProduct
import com.vallario.core.model.temporal.products.ShopProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import store.preference.StorePreferences

/**
 * The product page's rule (J24, J27): a size out of stock for the shipping method is neither selected nor added;
 * for delivery the stock online counts, for in-store pickup the selected store's stock (Products/inStoreAvailability).
 */
class ProductSizeRuleTest : StandInApp() {
    @Test
    fun aSizeOutOfStockForTheShippingMethodCannotBeAdded() {
        val modules = app.coreSettings
        val stores = StorePreferences.getInstance(app)
        val product = ShopListProduct(ShopProduct.create("Courtline Pro", "100103", "CL3300", "010"))
        val model = ProductDetailPageViewModel(
            modules.productModule, modules.bopisModule, modules.reflektionModule, stores,
            SavedStateHandle(mapOf(ProductDetailPageViewModel.ARG_PRODUCT to product))
        )
        model.loadProduct()
        waitFor { model.productDetail.value != null }
        val size = { label: String -> model.sizes().single { it.size == label } }

        // delivered: 9 is out of stock online, 12 is not
        assertFalse(model.selectSku(size("9")))
        assertNull(model.skuToAdd())
        assertTrue(model.selectSku(size("12")))
        assertEquals("100103-12", model.skuToAdd()?.skuId)

        // picked up at store 1042: it holds 9, and no 12
        runBlocking { stores.saveStore(Store("Vallario Downtown", "1042", null, null, null, null, null, StoreType.VallaRio, null, null, null, null, null)) }
        model.refreshSkuAvailability()
        waitFor { size("9").inStoreQuantity != null }
        model.setShippingMethod(ProductShippingMethod.InStorePickup())
        assertNull(model.selectedSku.value)
        assertFalse(model.selectSku(size("12")))
        assertTrue(model.selectSku(size("9")))
        assertEquals("100103-9", model.skuToAdd()?.skuId)
    }
}
