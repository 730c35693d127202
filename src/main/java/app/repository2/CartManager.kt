/*
 * Keeps the shopping cart in memory, publishes it to listeners, a StateFlow and the session count
 * holder, and stores it as JSON in a file under filesDir. Add, quantity and remove requests go
 * through CommerceService, and each reply passes through wrapListener. wrapListener can adjust the
 * reply with an onReady step, then hands it to syncWithRemote. syncWithRemote copies local
 * selection, stock flags and store onto the remote cart, assigns it and saves it. In-store
 * availability is fetched per store and written into each item's inStock flag, then pushed back
 * through syncWithRemote so observers see it.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CartUpdateListener
import app.api.CommerceService
import app.network2.ErrorResponse
import com.google.gson.Gson
import com.vallario.core.model.store.Store
import com.vallario.coreandroid.models.Cart
import com.vallario.coreandroid.models.CartAddItem
import com.vallario.coreandroid.models.InStoreAvailability
import com.vallario.coreandroid.models.InStoreProducts
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartManager(
    private val apiClient: CommerceService,
    private val filesDir: File,
    private val coroutineScope: CoroutineScope,
    private val jdModuleService: AppServices,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    private val sessionStore = jdModuleService.authRepository
    private val cartCountStore = jdModuleService.sessionStateHolder

    /**
     * Set to LOADING before each request and to SYNCED once syncWithRemote has applied a remote
     * cart.
     */
    private var syncState = CartSyncState.LOADING

    private val mutableCartFlow = MutableStateFlow(Cart())
    val cartStateFlow: StateFlow<Cart> = mutableCartFlow

    /**
     * Only reassigning cart runs this handler, and it runs listeners, flow, count store and empty
     * hook in that order; changing fields such as cart.store or item.inStock notifies nobody.
     */
    var cart: Cart by Delegates.observable(Cart()) { _, _, newCart ->
        notifyChangeListeners(newCart)
        mutableCartFlow.value = newCart
        cartCountStore.updateList(newCart.quantityUpdate.items)
        if (newCart.itemCount == 0) {
            onCartEmpty()
        }
    }

    private var syncCartJob: Job? = null
    private val changeListeners = mutableListOf<CartUpdateListener>()

    private val gson = Gson()

    private val localCartFile = File(filesDir, "local_cart")

    /**
     * Loading runs asynchronously, so cart stays an empty Cart() until it finishes; a missing or
     * unparseable file also gives an empty Cart().
     */
    init {
        coroutineScope.launch(dispatcher) {
            cart = loadLocalCart() ?: Cart()
        }
    }

    val isCartEnabled: Boolean
        get() = cart.enabled

    private val hasLocalCart: Boolean
        get() = localCartFile.exists()

    fun refreshCart(callback: ApiResultCallback? = null) {
        syncState = CartSyncState.LOADING
        apiClient.fetchCartItems(wrapListener(callback))
    }

    /**
     * With no pending quantity entries the callback gets the current cart and empty headers, and
     * no request is sent.
     */
    suspend fun submitQuantities(callback: ApiResultCallback? = null) {
        val quantityUpdate = cart.quantityUpdate
        if (quantityUpdate.items.isEmpty()) {
            callback?.onSuccess(cart, emptyMap<Any?, Any?>())
            return
        }

        syncState = CartSyncState.LOADING
        apiClient.updateCartQuantity(
            quantityUpdate,
            wrapListener(callback, null) { remoteCart ->
                remoteCart.store = cart.store
            }
        )
    }

    fun clearStore() {
        cart.store = null
    }

    /**
     * An unfinished earlier sync is cancelled so the newest remote cart wins; a null remote cart
     * deletes the file and resets to an empty cart.
     */
    fun syncWithRemote(remoteCart: Cart?): Job {
        syncCartJob?.let {
            if (!it.isCompleted) {
                it.cancel(CancellationException("Drop by new remote cart"))
            }
        }

        val job = coroutineScope.launch(dispatcher) {
            if (remoteCart == null) {
                clearLocalCart()
            } else {
                // Keep the local selection and stock flags of items that are still in the cart
                remoteCart.items.forEach { item ->
                    val localMatch = cart.items.firstOrNull {
                        // Items are matched on the joined key, so product "p1" with sku "s2"
                        // becomes "p1-s2"; the first local match supplies selected and inStock.
                        it.productId + "-" + it.skuId == item.productId + "-" + item.skuId
                    }
                    if (localMatch != null) {
                        item.selected = localMatch.selected
                        item.inStock = localMatch.inStock
                    }
                }

                // A locally chosen store always replaces whatever store the remote cart carries.
                if (cart.store != null) {
                    remoteCart.store = cart.store
                }

                cart = remoteCart
                // synced is set after the assignment, so listeners run before this flag is true.
                cart.synced = true
                // The save runs in its own coroutine, so joining this job does not wait for the
                // file write.
                saveLocalCart()
                setSyncState(CartSyncState.SYNCED)
            }
        }

        syncCartJob = job
        return job
    }

    suspend fun clearLocalCart() {
        withContext(dispatcher) {
            localCartFile.delete()
            cart = Cart()
        }
    }

    fun setSyncState(state: CartSyncState) {
        syncState = state
    }

    /**
     * When the last item is removed, the store is cleared first so the emptied cart carries no
     * store.
     */
    fun removeItem(cartItemIdentifier: String, externalScope: CoroutineScope, networkResponseListener: ApiResultCallback) {
        if (cart.items.size == 1) {
            clearStore()
        }

        syncState = CartSyncState.LOADING
        apiClient.fetchSearchSuggestions(
            cartItemIdentifier,
            wrapListener(forwardingCallback(networkResponseListener), externalScope)
        )
    }

    /**
     * A product and sku pair with no pending entry is added instead, with s passed on as addItem's
     * s2; otherwise the entry is marked updated and the whole update list is sent.
     */
    fun updateItemQuantity(productId: String, skuId: String, quantityNum: Int, s: String?, networkResponseListener: ApiResultCallback) {
        val quantity = cart.quantityUpdate
        val i2 = quantity.items.indexOfFirst {
            it.productId == productId && it.skuId == skuId
        }
        if (i2 == -1) {
            addItem(productId, skuId, quantityNum, null, null, null, s, null, null, null, networkResponseListener)
            return
        }
        val item = quantity.items[i2]
        item.updated = true
        item.quantity = quantityNum
        quantity.items[i2] = item
        syncState = CartSyncState.LOADING
        apiClient.changeCartQuantity(
            quantity,
            wrapListener(forwardingCallback(networkResponseListener))
        )
    }

    /**
     * Items are only re-evaluated when the cart is enabled and in-store pickup is on; otherwise
     * completion runs and the flags stay as they are.
     */
    fun checkStoreAvailability(products: InStoreProducts?, completion: () -> Unit) {
        if (isCartEnabled && products != null && products.ispuEnabled) {
            applyInStoreStock(products, completion)
        } else {
            completion()
        }
    }

    /**
     * When the cart is disabled or there is no store or storeId, this returns without calling
     * completion.
     */
    fun fetchInStoreAvailability(completion: () -> Unit) {
        if (!isCartEnabled) return

        val productIds = cart.items.mapNotNull { it.productId }

        val store = cart.store ?: return
        val storeId = store.storeId ?: return

        getCartApi().requestAvailability(
            InStoreAvailability(storeId, productIds),
            object : ApiResultCallback {
                override suspend fun onSuccess(instoreProducts: Any?, headers: Map<*, *>?) {
                    val instore = instoreProducts as InStoreProducts
                    applyInStoreStock(instore, completion)
                    return
                }

                // Failures and error responses both go to applyInStoreStock with null, which marks
                // every item out of stock.
                override suspend fun onError(e: Throwable) {
                    applyInStoreStock(null, completion)
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    applyInStoreStock(null, completion)
                }

            }
        )
    }

    /**
     * A listener already registered is not added again, and true is still returned, so each
     * listener is called once per assignment.
     */
    fun addChangeListener(cartChangeListener: CartUpdateListener): Boolean {
        if (changeListeners.contains(cartChangeListener)) return true
        return changeListeners.add(cartChangeListener)
    }

    fun removeChangeListener(cartChangeListener: CartUpdateListener): Boolean {
        return changeListeners.remove(cartChangeListener)
    }

    fun onCartUpdated(cart: Cart = this.cart) {}

    private fun onCartEmpty() {}

    /**
     * Pickup switched off clears the store and leaves the flags as they are; a null products value
     * marks every item out of stock without a resync.
     */
    fun applyInStoreStock(products: InStoreProducts?, completion: () -> Unit) {
        if (products != null) {
            if (!products.ispuEnabled) {
                clearStore()
                completion()
                return
            }

            cart.items.forEach { cartItem ->
                val skus = products.products.mapNotNull { product ->
                    product.skus.find { it.skuId == cartItem.skuId }
                }
                val localSku = skus.firstOrNull()

                if (localSku != null) {
                    // Stock of 2 against a cart quantity of 3 gives false, and 3 against 3 gives
                    // true.
                    cartItem.inStock = localSku.quantity >= cartItem.quantity
                } else {
                    cartItem.inStock = false
                }
            }

            // Passing the current cart through syncWithRemote reassigns and saves it, which is
            // what notifies observers of the changed flags; completion does not wait for that job.
            syncWithRemote(cart)
            completion()
            return
        }

        cart.items.forEach { it.inStock = false }
        completion()
    }

    fun addItem(
        productId: String,
        skuId: String,
        quantityNum: Int,
        s: String?,
        s1: String?,
        integer: Int?,
        s2: String?,
        b1: Boolean?,
        store: Store?,
        b2: Boolean?,
        networkResponseListener: ApiResultCallback
    ) {
        // storeId is only sent when a store is given and b2 is exactly true.
        val cartAddItem = CartAddItem(
            productId = productId,
            skuId = skuId,
            quantity = quantityNum,
            price = s,
            color = s1,
            currency = integer,
            storeId = if (store != null && b2 == true) store.storeId else null
        )

        syncState = CartSyncState.LOADING

        apiClient.addToCart(
            cartAddItem,
            s2,
            wrapListener(forwardingCallback(networkResponseListener), null) {
                // Runs on the reply cart before syncWithRemote, so the passed store and selection
                // are merged before local flags are copied over.
                mergeRemoteCart(store, productId, skuId, b1, it)
            }
        )
    }


    /**
     * A given store overrides the remote store, and a null selected leaves the item's selection
     * unchanged.
     */
    private fun mergeRemoteCart(store: Store?, productId: String, skuId: String, selected: Boolean?, remoteCart: Cart) {
        if (store != null) {
            remoteCart.store = store
        }

        val item = remoteCart.items.firstOrNull { it.productId == productId && it.skuId == skuId }
        if (item != null && selected != null) {
            item.selected = selected
        }
    }

    private fun getCartApi(): InStoreAvailabilityClient = jdModuleService.moduleRegistry.bopisModule

    /**
     * selectAll must be exactly false, not null; with selectAll false, an empty item list also
     * gives true.
     */
    val allItemsSelected: Boolean
        get() = cart.selectAll == false && cart.items.firstOrNull { !it.isSelected } == null

    /**
     * Only cart.cartData is written, and it is read when the coroutine runs, not when this is
     * called.
     */
    fun saveLocalCart() {
        coroutineScope.launch(dispatcher) {
            localCartFile.writeText(gson.toJson(cart.cartData))
        }
    }

    /**
     * Only parse errors are swallowed and give null; a read failure from readText is not caught
     * here.
     */
    fun loadLocalCart(): Cart? {
        var cart: Cart? = null
        if (hasLocalCart) {
            val json = localCartFile.readText()

            try {
                cart = gson.fromJson<Cart>(json, Cart::class.java)
            } catch (_: Exception) {
                // Ignored
            }
        }

        return cart
    }

    /**
     * A successful reply is cast to Cart; errors and error responses are passed on unchanged, and
     * no sync takes place.
     */
    private fun wrapListener(
        callback: ApiResultCallback?,
        scope: CoroutineScope? = null,
        onReady: ((Cart) -> Unit)? = null
    ): ApiResultCallback {

        suspend fun handleResponse(cart: Cart, headers: Map<*, *>?) {
            // Only with an external scope is the sync awaited before reporting back
            if (scope != null) {
                scope.launch {
                    onReady?.invoke(cart)
                    syncWithRemote(cart).join()
                    callback?.onSuccess(this@CartManager.cart, headers)
                }
            } else {
                onReady?.invoke(cart)
                syncWithRemote(cart)
                // Here the sync runs in another coroutine, so this.cart may still be the cart from
                // before this reply.
                callback?.onSuccess(this@CartManager.cart, headers)
            }
        }

        return object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                handleResponse(data as Cart, headers)
            }

            override suspend fun onError(e: Throwable) {
                callback?.onError(e)
            }

            override suspend fun onResponse(error: ErrorResponse) {
                callback?.onResponse(error)
            }
        }
    }

    /**
     * Each successful reply clears hasStartedCheckout in the stored session before the caller
     * hears of it; errors leave the session as it is.
     */
    private fun forwardingCallback(callback: ApiResultCallback): ApiResultCallback {
        return object : ApiResultCallback {
            override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                val session = sessionStore.fetchSession()
                sessionStore.saveSession(session.copy(hasStartedCheckout = false))
                callback.onSuccess(data, headers)
            }

            override suspend fun onError(e: Throwable) {
                callback.onError(e)
            }

            override suspend fun onResponse(error: ErrorResponse) {
                callback.onResponse(error)
            }
        }
    }

    /**
     * Listeners run in the order they were added, on whichever thread assigns cart.
     */
    private fun notifyChangeListeners(cart: Cart) {
        changeListeners.forEach { it.onCartChanged(cart) }
    }

    private companion object {}

    enum class CartSyncState {
        LOADING,
        SYNCED,
    }
}
