package app.store

import com.vallario.core.model.store.Store

/** The store's street lines and "city, state, zip", one per line; null when the store has none of them. */
object StoreAddressFormatter {
    fun format(store: Store): String? =
        listOf(store.address1, store.address2, store.cityStateZip)
            .filterNot { it.isNullOrBlank() }
            .joinToString("\n")
            .ifEmpty { null }
}
