/*
 * Tracks whether the app is in store mode for one physical store and publishes it as a
 * StoreModeState through LiveData. Visit callbacks save the store number, arrival time and place
 * name to PreferenceStore, fetch the store's config, and on success pass it to enterStoreMode,
 * which fills in null fields and saves it. The current config lives only inside the LiveData
 * value, so storeConfig and every property built on it read from there and see nothing once
 * StoreExit is published. Try-on calls go to the API and report back through callbacks that update
 * the config's try-on data, republish it as StoreTryOn and hand it to the repository on IO.
 */
package app.repository2

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ErrorResponse
import app.preferences2.PreferenceStore
import app.result.Result
import app.store.StoreDataSource
import com.vallario.core.model.gimbal.GimbalVisit
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StorePickupLocation
import com.vallario.core.model.temporal.store.StoreConfig
import com.vallario.core.model.temporal.store.storemode.StoreModeData
import com.vallario.core.model.temporal.store.storemode.TryOnStatus
import com.vallario.coreandroid.models.StoreModeState
import com.vallario.coreandroid.models.StoreProductDetails
import com.vallario.coreandroid.models.StoreProductRequestData
import com.vallario.coreandroid.models.TealiumEvent
import com.vallario.coreandroid.models.TealiumEventAction
import com.vallario.coreandroid.models.TealiumEventCategory
import com.vallario.coreandroid.models.TealiumEventType
import com.vallario.coreandroid.models.storeMode.Bopis
import com.vallario.coreandroid.models.storeMode.CustomerTryOn
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StoreModeController(
    private val apiClient: CommerceService,
    private val jdModuleService: AppServices,
    private val externalScope: CoroutineScope
) {

    /**
     * Starts as StoreExit, so isInStoreMode reads false and storeConfig reads null before any
     * visit is seen.
     */
    private val storeModeState = MutableLiveData<StoreModeState>(StoreModeState.StoreExit())
    private val storeRepository: StoreDataSource = jdModuleService.storeDataSource

    fun getStoreModeLiveData(): LiveData<StoreModeState> = storeModeState
    fun getStore(): Store? = storeConfig?.store

    val isTryOnEnabled: Boolean get() = storeConfig?.isTryOnEnabled ?: false
    val isInStoreMode: Boolean get() = storeModeState.value?.config?.isActive ?: false
    private val storedStoreNumber: String?
        get() = PreferenceStore.getString("storeNumber")

    private val visitedPlaceName: String?
        get() = PreferenceStore.getString("visitedPlaceName")

    /**
     * The arrival time is written with putInt and read back with getInt, so both sides must keep
     * the same type; hasKey tells "never saved" apart from a stored zero.
     */
    private fun getArrivalTimeMillisOrNull(): Long? =
        if (PreferenceStore.hasKey("arrivalTimeInMilliseconds")) {
            PreferenceStore.getInt("arrivalTimeInMilliseconds").toLong()
        } else {
            null
        }

    val tryOnData: TryOnStatus? get() = storeConfig?.tryOnData?.tryOnStatus
    val tryOnStatus: TryOnStatus.Status? get() = storeConfig?.tryOnData?.tryOnStatus?.status

    /**
     * A missing status counts as finished along with the three terminal ones, so a config with no
     * try-on in flight reads true.
     */
    val isTryOnFinished: Boolean
        get() =
            tryOnStatus == null || tryOnStatus == TryOnStatus.Status.FULFILLED || tryOnStatus == TryOnStatus.Status.NOT_FOUND || tryOnStatus == TryOnStatus.Status.ERROR

    val storeConfig: StoreConfig? get() = storeModeState.value?.config

    /**
     * On construction, a store number saved by an earlier visit update starts a fresh config
     * fetch, which re-enters store mode if it succeeds.
     */
    init {
        initStoreState()
        storedStoreNumber?.let {
            observeStoreConfig(it)
        }
    }

    /**
     * Loads the saved config on IO only when the LiveData holds no value, then either ends store
     * mode or restores the config with its try-on status cleared.
     */
    private fun initStoreState() {
        if (storeModeState.value != null) return

        externalScope.launch(Dispatchers.Main) {
            val config = withContext(Dispatchers.IO) {
                storeRepository.loadStores() as StoreConfig?
            }
            config?.let {
                // A saved visit older than five hours is treated as over
                if (hoursSince(it.arrivalTime ?: 0L) > 5) {
                    exitStoreMode()
                } else {
                    it.tryOnData?.tryOnStatus = null
                    storeModeState.value = StoreModeState.StoreEnter(it)
                }
            }
        }
    }

    /**
     * Ignores null or inactive configs. Fills every nullable store field with an empty string or
     * 0.0 so readers of the published config need not handle nulls, publishes StoreEnter at once,
     * then saves the filled-in copy on IO.
     */
    private fun enterStoreMode(config: StoreConfig?) {
        if (config == null || !config.isActive) return

        val store = config.store.let {
            it.copy(
                name = it.name ?: "",
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0,
                city = it.city ?: "",
                state = it.state ?: "",
                currentDistance = it.currentDistance ?: 0.0,
                address1 = it.address1 ?: "",
                address2 = it.address2 ?: "",
                zipCode = it.zipCode ?: "",
                phoneNumber = it.phoneNumber ?: "",
                todayOpenHours = it.todayOpenHours ?: ""
            )
        }

        val newConfig = config.copy(store = store)
        // Published before the save is launched, so observers see the new store without waiting
        // for the repository.
        storeModeState.value = StoreModeState.StoreEnter(newConfig)

        externalScope.launch {
            withContext(Dispatchers.IO) {
                storeRepository.saveStoreConfig(newConfig)
            }
        }
    }

    /**
     * Ignores invalid visits; otherwise runs refreshStoreVisit from an IO context, which ends the
     * current visit.
     */
    fun onGimbalVisitEntered(gimbalVisit: GimbalVisit) {
        if (!gimbalVisit.isValid) return

        externalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                refreshStoreVisit(gimbalVisit)
            }
        }
    }

    /**
     * Saves the visit's store number, arrival time and place name before fetching, so a later
     * construction of this class can fetch the same store again through observeStoreConfig.
     */
    fun onGimbalVisitUpdate(gimbalVisit: GimbalVisit) {
        if (!gimbalVisit.isValid) return

        setStoreNumber(gimbalVisit.storeNumber)
        setArrivalTime(gimbalVisit.arrivalTimeInMillis)
        setVisitedPlaceName(gimbalVisit.placeName)

        apiClient.fetchBrand(
            gimbalVisit.storeNumber,
            GimbalVisitConfigCallback(gimbalVisit)
        )
    }

    /**
     * Records the visit's place and arrival time in the repository, clears the saved preference
     * values and stores, and posts StoreExit; postValue is used because this runs off the main
     * thread.
     */
    private fun refreshStoreVisit(visit: GimbalVisit) {
        externalScope.launch {
            withContext(Dispatchers.IO) {
                storeRepository.updateTimestamp(visit.placeName, visit.arrivalTimeInMillis)
            }
        }

        // Null is written for the store number and place name, but setArrivalTime skips null, so
        // the saved arrival time is left as it was.
        setStoreNumber(null)
        setArrivalTime(null)
        setVisitedPlaceName(null)

        var config: StoreConfig? = null
        externalScope.launch {
            withContext(Dispatchers.IO) {
                storeRepository.clearStores()
            }
        }
        // The visit is over: its saved config goes, and store mode ends (a load racing this read left it on at times)
        val loadedConfig = config
        if (loadedConfig == null) {
            storeModeState.postValue(StoreModeState.StoreExit())
        } else {
            storeModeState.postValue(StoreModeState.StoreEnter(loadedConfig))
        }
    }

    /**
     * Clears the saved stores on IO but sets StoreExit at once through value, so callers must be
     * on the main thread, as LiveData requires for setValue.
     */
    private fun exitStoreMode() {
        externalScope.launch {
            withContext(Dispatchers.IO) {
                storeRepository.clearStores()
            }
        }
        storeModeState.value = StoreModeState.StoreExit()
    }

    /**
     * Nothing is written for null, so a stored arrival time stays until overwritten. The Long is
     * narrowed with toInt before saving.
     */
    private fun setArrivalTime(arrivalTime: Long?) {
        arrivalTime?.let {
            PreferenceStore.putInt(
                "arrivalTimeInMilliseconds",
                it.toInt(),
            )
        }
    }

    private fun setStoreNumber(storeNumber: String?) {
        PreferenceStore.putString("storeNumber", storeNumber)
    }

    /**
     * Mutates the current config in place, publishes it as StoreTryOn, and only then clears a
     * NOT_FOUND, FULFILLED or ERROR status. Active observers are notified during setValue, before
     * the clear, while the config handed to the repository no longer carries the terminal status.
     * Does nothing outside store mode.
     */
    private fun updateTryOnData(data: StoreModeData) {
        storeConfig?.let { config ->
            config.tryOnData = data
            storeModeState.value = StoreModeState.StoreTryOn(config)
            when (config.tryOnData?.tryOnStatus?.status) {
                TryOnStatus.Status.NOT_FOUND,
                TryOnStatus.Status.FULFILLED,
                TryOnStatus.Status.ERROR,
                    -> config.tryOnData?.tryOnStatus = null
                else -> {}
            }

            externalScope.launch {
                withContext(Dispatchers.IO) {
                    storeRepository.fetchStoreConfig(config)
                }
            }
        }
    }

    /**
     * Changes only an existing status object; if the config has no try-on data or no status,
     * nothing is saved or published. The error paths use this to mark a try-on as ERROR.
     */
    private fun setTryOnStatus(status: TryOnStatus.Status) {
        storeConfig?.let { config ->
            config.tryOnData?.let { data ->
                data.tryOnStatus?.status = status

                externalScope.launch {
                    withContext(Dispatchers.IO) {
                        storeRepository.fetchStoreConfig(config)
                    }
                }

                storeModeState.value = StoreModeState.StoreTryOn(config)
            }
        }
    }

    private fun setVisitedPlaceName(placeName: String?) {
        PreferenceStore.putString("visitedPlaceName", placeName)
    }

    /**
     * Sends the given identifier as both the label and the screen name of the triggered-store-mode
     * analytics event.
     */
    private fun trackStoreModeEvent(storeNumber: String?) {
        val storeModeEvent = TealiumEvent(
            type = TealiumEventType.TRIGGERED_STORE_MODE,
            category = TealiumEventCategory.STORE_MODE,
            label = storeNumber,
            triggerStoreModeEvent = TealiumEventAction.TRIGGERED_STORE_MODE,
            screenName = storeNumber,
        )
        Analytics.trackEvent(storeModeEvent)
    }

    /**
     * Whole hours elapsed between timeMillis and now, truncated toward zero; a time in the future
     * gives zero or a negative count.
     */
    private fun hoursSince(timeMillis: Long): Long {
        val start = Date().apply { time = timeMillis }
        val difference = Date().time - start.time
        return TimeUnit.MILLISECONDS.toHours(difference)
    }

    /**
     * Fetches the config for a saved store number and enters store mode with the saved arrival
     * time and place name; error responses and failures are dropped, leaving the state unchanged.
     */
    private fun observeStoreConfig(storeNumber: String) {
        apiClient.fetchBrand(
            storeNumber,
            object : ApiResultCallback {
                override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
                    val data = value as StoreConfig
                    getArrivalTimeMillisOrNull()?.let { data.arrivalTime = it }
                    // The saved place name, not the store number, goes into the config's
                    // storeNumber, as GimbalVisitConfigCallback does with the visit's place name.
                    data.storeNumber = visitedPlaceName
                    visitedPlaceName?.let { trackStoreModeEvent(it) }
                    enterStoreMode(data)
                }

                override suspend fun onResponse(response: ErrorResponse) {}
                override suspend fun onError(e: Throwable) {}
            }
        )
    }

    /**
     * Forwards straight to the API; the result reaches only the given listener and does not touch
     * store-mode state.
     */
    fun fetchStore(storeNumber: String, networkResponseListener: ApiResultCallback) {
        apiClient.fetchCategory(storeNumber, networkResponseListener)
    }

    fun submitBopis(
        customerEmail: String,
        storeId: String,
        networkResponseListener: ApiResultCallback
    ) {
        val request = Bopis(customerEmail, storeId)
        apiClient.reserveBopisPickup(request, networkResponseListener)
    }

    /**
     * Builds a try-on request for the current store and schedules it; with no store id the
     * callback gets an error response and nothing is sent.
     */
    suspend fun submitTryOn(
        customerEmail: String,
        location: StorePickupLocation,
        customerName: String,
        details: StoreProductDetails?,
        callback: ApiResultCallback,
    ) {
        val storeId = storeConfig?.store?.storeId
        if (storeId == null) {
            callback.onResponse(ErrorResponse.factory.create("Invalid Store Information"))
            return
        }

        // Uppercasing uses the device's default locale, so the same name can come out differently
        // on devices set to other languages.
        val uppercasedName = customerName.uppercase(Locale.getDefault())

        val tryOn = CustomerTryOn(
            customerName = uppercasedName,
            employeeName = "storeMode",
            pickupLocation = location.locationID,
            replyToken = customerEmail,
            sku = "",
            source = "App",
            storeId = storeId,
        )

        // TryOnCallback updates store state before forwarding each result to the caller's
        // callback.
        apiClient.scheduleTryOn(tryOn, TryOnCallback(location, callback, details))
    }

    /**
     * Wraps the callback API as a suspend call that resumes with Success or Error; with no current
     * store an empty store number is sent.
     */
    suspend fun fetchStoreProduct(productId: String? = null, categoryId: String? = null, brandId: String? = null): Result<StoreProductDetails> {
        return suspendCancellableCoroutine { cont ->
            val storeNumber = getStore()?.storeId ?: ""

            val request = StoreProductRequestData(
                storeNumber = storeNumber,
                productId = productId,
                brand = brandId,
                category = categoryId,
            )

            apiClient.fetchStoreProducts(
                request,
                ProductDetailsCallback(cont)
            )
        }
    }

    /**
     * On success the returned status replaces the one in the existing try-on data and goes through
     * updateTryOnData before the listener is told; with no try-on data it is only forwarded. Error
     * responses and failures mark the try-on ERROR first.
     */
    fun fetchTryOnStatus(tryOnId: String, networkResponseListener: ApiResultCallback) {
        apiClient.fetchOrderHistory(
            tryOnId,
            object : ApiResultCallback {
                override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
                    val data = value as TryOnStatus
                    storeConfig?.tryOnData?.let { tryOnData ->
                        tryOnData.tryOnStatus = data
                        updateTryOnData(tryOnData)
                    }

                    networkResponseListener.onSuccess(data, headers)
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    setTryOnStatus(TryOnStatus.Status.ERROR)
                    networkResponseListener.onResponse(response)
                }

                override suspend fun onError(e: Throwable) {
                    setTryOnStatus(TryOnStatus.Status.ERROR)
                    networkResponseListener.onError(e)
                }
            }
        )
    }

    /**
     * Handles the fetch started by onGimbalVisitUpdate: stamps the config with the visit's arrival
     * time and place name, logs the analytics event and enters store mode; errors are ignored.
     */
    private inner class GimbalVisitConfigCallback(
        private val gimbalVisit: GimbalVisit
    ) : ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as StoreConfig
            data.arrivalTime = gimbalVisit.arrivalTimeInMillis
            data.storeNumber = gimbalVisit.placeName
            trackStoreModeEvent(gimbalVisit.placeName)
            enterStoreMode(data)
        }

        override suspend fun onResponse(response: ErrorResponse) {
        }

        override suspend fun onError(e: Throwable) {
        }
    }

    private inner class TryOnCallback(
        private val location: StorePickupLocation,
        private val callback: ApiResultCallback,
        private val details: StoreProductDetails?,
    ) : ApiResultCallback {
        /**
         * Creates new StoreModeData when the config has none, so a first try-on still gets data,
         * though updateTryOnData still does nothing outside store mode. Product name and image
         * stay null without details.
         */
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as TryOnStatus
            data.locationId = location.locationID

            val tryOnData = storeConfig?.tryOnData ?: StoreModeData()
            tryOnData.tryOnStatus = data
            tryOnData.productName = details?.name
            tryOnData.productImage = details?.imageUrl

            updateTryOnData(tryOnData)
            callback.onSuccess(data, headers)
        }

        /**
         * The status is set to ERROR before forwarding, so the caller sees store state already
         * updated.
         */
        override suspend fun onResponse(response: ErrorResponse) {
            setTryOnStatus(TryOnStatus.Status.ERROR)
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            setTryOnStatus(TryOnStatus.Status.ERROR)
            callback.onError(e)
        }
    }

    /**
     * Each branch checks isActive, so a continuation that is cancelled or already resumed is not
     * resumed again.
     */
    private class ProductDetailsCallback(private val cont: CancellableContinuation<Result<StoreProductDetails>>) :
        ApiResultCallback {
        override suspend fun onSuccess(value: Any?, headers: Map<*, *>?) {
            val data = value as StoreProductDetails
            if (cont.isActive) cont.resume(Result.Success(data))
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (!cont.isActive) return
            // A partial-content response resumes nothing, so the caller stays suspended until
            // another callback resumes it or it is cancelled.
            if (!response.isPartialContent) {
                cont.resume(Result.Error(Exception(response.cause)))
            }
        }

        override suspend fun onError(e: Throwable) {
            if (cont.isActive) cont.resume(Result.Error(Exception(e)))
        }
    }

    companion object
}
