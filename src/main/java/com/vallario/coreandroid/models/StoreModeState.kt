package com.vallario.coreandroid.models

import com.vallario.core.model.temporal.store.StoreConfig

/**
 * Whether the shopper is in a store: StoreEnter and StoreTryOn carry the store's config (StoreTryOn
 * after a try-on request changed it); StoreExit has none.
 */
sealed class StoreModeState(val config: StoreConfig?) {
    class StoreEnter(config: StoreConfig) : StoreModeState(config)

    class StoreTryOn(config: StoreConfig) : StoreModeState(config)

    class StoreExit : StoreModeState(null)
}
