/*
 * Manages a store-locator screen's two lists of store and selection-state pairs: saved preferred
 * stores in storesLiveData and nearby search results in storeStatesLiveData. Priority 0 marks the
 * primary store and higher values later choices, while -1 with selected false marks an unselected
 * result. updateStoreState routes a tap to a select, reorder or clear helper, and each helper
 * rebuilds the list through replaceMatching by storeId and publishes it. fetchNearbyStores resets
 * the results to unselected, while selectPrimaryStore reorders the saved stores and persists them
 * through updatePreferences, which rewrites storesLiveData from what the repository returns.
 */
package app.account

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.account3.AccountPreferencesSource
import app.network2.ApiResult
import app.network2.dataOrNull
import app.repository2.AccountRepository
import app.repository2.StoreRepository
import app.state.RedeemState
import com.vallario.core.model.store.Store
import com.vallario.core.model.store.StoreLocationState
import com.vallario.coreandroid.models.Stores

class StoreLocatorViewModel(
    application: Application,
    private val storeLocatorModule: StoreRepository,
    private val accountModule: AccountRepository,
    private val preferenceRepository: AccountPreferencesSource,
    private val faHelper: AnalyticsTracker,
) : AndroidViewModel(application) {

    /**
     * Saved preferred stores, written by observePreferredStores and updatePreferences and read by
     * selectPrimaryStore.
     */
    private val storesLiveData = MutableLiveData<List<Pair<StoreLocationState, Store>>>()
    val storesLiveDataFlow: LiveData<List<Pair<StoreLocationState, Store>>> get() = storesLiveData

    /**
     * Search results with their selection state, reset by fetchNearbyStores and changed only
     * through updateStoreState's helpers.
     */
    private val storeStatesLiveData = MutableLiveData<List<Pair<StoreLocationState, Store>>>()
    val storeStatesFlow: LiveData<List<Pair<StoreLocationState, Store>>> get() = storeStatesLiveData
    private val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isGpsEnabled(): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * The new selection takes priority equal to the current count, so with priorities 0 and 1
     * selected it gets 2; once three are selected, the call changes nothing.
     */
    private fun selectWithinLimit(
        currentStates: List<Pair<StoreLocationState, Store>>,
        selectedStates: List<Pair<StoreLocationState, Store>>,
        storeToSelect: Pair<StoreLocationState, Store>
    ) {
        val priorityNext = selectedStates.size
        // at most three stores can be selected
        if (selectedStates.size < 3) {
            storeStatesLiveData.value = replaceMatching(
                currentStates,
                storeToSelect,
                Pair(StoreLocationState(priorityNext, true), storeToSelect.second)
            )
        }
    }

    private fun getSelectedStates(): List<Pair<StoreLocationState, Store>> {
        // Yields an empty list when no results have been loaded; otherwise it holds only selected
        // entries, ordered by priority.
        return storeStatesLiveData.value?.filter { it.first.selected }?.sortedBy { it.first.priority } ?: emptyList()
    }

    private fun clearSelection(
        currentStates: List<Pair<StoreLocationState, Store>>,
        selectedStates: List<Pair<StoreLocationState, Store>>,
        storeToClear: Pair<StoreLocationState, Store>
    ) {
        // Clearing the primary promotes the first later selection: clearing 0 out of 0, 1, 2 turns
        // the priority 1 store into 0 and leaves 0 and 2.
        val updatedStates = if (storeToClear.first.priority == 0) {
            val storeToPromote = selectedStates.find { it.first.priority > 0 }
            storeToPromote?.let {
                replaceMatching(
                    currentStates,
                    it,
                    Pair(StoreLocationState(0, true), it.second)
                )
            } ?: currentStates
        } else {
            currentStates
        }

        // The cleared store goes back to the same -1, unselected state that fetchNearbyStores
        // gives fresh results.
        storeStatesLiveData.value = replaceMatching(
            updatedStates,
            storeToClear,
            Pair(StoreLocationState(-1, false), storeToClear.second)
        )
    }

    /**
     * Matches on storeId alone, so the state half of store is ignored; returns a new list and
     * leaves states unchanged.
     */
    private fun replaceMatching(
        states: Iterable<Pair<StoreLocationState, Store>>,
        store: Pair<StoreLocationState, Store>,
        replaceWith: Pair<StoreLocationState, Store>
    ): List<Pair<StoreLocationState, Store>> {
        return states.map {
            if (it.second.storeId == store.second.storeId) replaceWith else it
        }
    }

    /**
     * Swaps priorities between the chosen store and the current primary: with A at 0 and B at 2,
     * choosing B gives B 0 and A 2. Choosing the primary itself leaves it at 0.
     */
    private fun moveSelectionToFront(
        selectedStates: List<Pair<StoreLocationState, Store>>,
        newPrimaryStore: Pair<StoreLocationState, Store>
    ): List<Pair<StoreLocationState, Store>> {
        val existingPrimaryOrSecondary =
            selectedStates.find { it.first.priority == 0 } // current primary store
        val updatedStates = replaceMatching(
            selectedStates,
            newPrimaryStore,
            Pair(StoreLocationState(0, true), newPrimaryStore.second)
        )
        return existingPrimaryOrSecondary?.let {
            replaceMatching(
                updatedStates,
                it,
                Pair(
                    StoreLocationState(newPrimaryStore.first.priority, true),
                    it.second
                )
            )
        } ?: updatedStates
    }

    /**
     * Performs the same priority swap as moveSelectionToFront, but on the full result list, and
     * publishes the result to storeStatesLiveData.
     */
    private fun updateSelectionOrder(
        currentStates: List<Pair<StoreLocationState, Store>>,
        selectedStates: List<Pair<StoreLocationState, Store>>,
        storeToSelect: Pair<StoreLocationState, Store>
    ) {
        val existingPrimaryOrSecondary =
            selectedStates.find { it.first.priority == 0 } // current primary store
        val updatedStates = replaceMatching(
            currentStates,
            storeToSelect,
            Pair(StoreLocationState(0, true), storeToSelect.second)
        )
        val primarySecondaryReplaced = existingPrimaryOrSecondary?.let {
            replaceMatching(
                updatedStates,
                it,
                Pair(
                    StoreLocationState(
                        storeToSelect.first.priority,
                        true
                    ), it.second
                )
            )
        } ?: updatedStates

        storeStatesLiveData.value = primarySecondaryReplaced
    }

    /**
     * On success every returned store starts unselected, replacing any earlier selections; on
     * failure the results stay as they were.
     */
    fun fetchNearbyStores(location: com.vallario.core.model.store.Location) = liveData {
        @Suppress("UNCHECKED_CAST")
        val storeResponse = storeLocatorModule.fetchNearbyStores(location) as ApiResult<Stores>
        if (storeResponse is ApiResult.Success) {
            val stores = storeResponse.data.stores ?: emptyList()
            val states = stores.map { Pair(StoreLocationState(-1, false), it) }
            storeStatesLiveData.postValue(states)
        }
        // Tracks only searches with a query, flagging whether any stores came back; missing data
        // counts as -1 and so as none.
        location.query?.let { faHelper.trackSearchStorePreferences(it, (storeResponse.dataOrNull()?.stores?.size ?: -1) > 0) }
        emit(storeResponse)
    }

    /**
     * Forwards every preference emission to the caller, but updates storesLiveData only on
     * success, using each stored priorityOrder.
     */
    fun observePreferredStores() = liveData {
        preferenceRepository.fetchPreferences()
            .collect {
                if (it is RedeemState.Success) {
                    val states = it.data.map { store ->
                        Pair(
                            StoreLocationState(store.priorityOrder, true),
                            Store.fromPreference(store)
                        )
                    }
                    states.sortedBy { it.first.priority }
                    storesLiveData.value = states
                }
                emit(it)
            }
    }

    /**
     * If no saved stores are loaded, or the store is not among them, the builder returns without
     * emitting anything.
     */
    fun selectPrimaryStore(store: Store) = liveData {
        val states = storesLiveData.value ?: run {
            RedeemState.Error("Not primary found")
            return@liveData
        }

        val state = states.find { it.second.storeId == store.storeId } ?: run {
            RedeemState.Error("Not primary found")
            return@liveData
        }

        // After the swap, sorting by priority puts the new primary first, so the saved list order
        // carries the new ranking.
        val updatedStates = moveSelectionToFront(states, state)
            .sortedBy { it.first.priority }
            .map { it.second }

        emitSource(updatePreferences(updatedStates))
    }

    /**
     * Only newState.selected is read; its priority is ignored. Stores not in the current results
     * are ignored.
     */
    fun updateStoreState(newState: StoreLocationState, store: Store) {
        val currentStates = storeStatesLiveData.value ?: emptyList()
        val selectedStates = currentStates.find { it.second.storeId == store.storeId }

        if (selectedStates != null) {
            val currentSelections = getSelectedStates()
            when {
                // A newly selected store is added within the three-store limit, and a store that
                // is already selected becomes primary.
                newState.selected && !currentSelections.contains(selectedStates) -> selectWithinLimit(
                    currentStates,
                    currentSelections,
                    selectedStates
                )

                newState.selected && currentSelections.contains(selectedStates) -> updateSelectionOrder(
                    currentStates,
                    currentSelections,
                    selectedStates
                )

                !newState.selected -> clearSelection(
                    currentStates,
                    currentSelections,
                    selectedStates
                )
            }
        }
    }

    /**
     * Priorities are rebuilt from the order of the returned list, so its first store becomes
     * primary with 0; every emission is forwarded to the caller.
     */
    fun updatePreferences(stores: List<Store>) = liveData {
        preferenceRepository.savePreferences(stores)
            .collect {
                if (it is RedeemState.Success) {
                    faHelper.trackSetStorePreferences(it.data)
                    storesLiveData.value =
                        it.data.mapIndexed { index, preferenceItem ->
                            Pair(
                                StoreLocationState(index, true),
                                Store.fromPreference(preferenceItem)
                            )
                        }
                }
                emit(it)
            }
    }

    companion object
}
