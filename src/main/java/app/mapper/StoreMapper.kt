/*
 * Converts the preferred stores of two GraphQL results, the preferred-stores query and the
 * preferences-update mutation, into StoreLocationPreference by the same field rules, so both
 * sources yield alike store objects. Both resolve the banner through storeType.
 */
package app.mapper

import app.graphql.operations.PreferredStoresQuery
import app.graphql.operations.UpdateCustomerPreferencesMutation
import com.google.gson.Gson
import com.vallario.core.model.store.StoreAddress
import com.vallario.core.model.store.StoreLocationPreference
import com.vallario.core.model.store.StoreType

/**
 * A preferred store of the customer's preferences as the app keeps it. The banner is read through
 * StoreType's serialized names; a store whose banner matches none maps to null.
 */
object StoreMapper {
    @JvmStatic
    fun mapPreferredStore(store: PreferredStoresQuery.PreferredStore): StoreLocationPreference? {
        val address = store.address
        return StoreLocationPreference(
            store.storeNumber.orEmpty(),
            store.priorityOrder.toInt(),
            store.storeName.orEmpty(),
            storeType(store.banner) ?: return null,
            StoreAddress(
                address?.streetAddress1.orEmpty(), address?.streetAddress2.orEmpty(), address?.city.orEmpty(),
                address?.stateProvince.orEmpty(), address?.postalCode.orEmpty(), address?.postalCodeExt.orEmpty(),
            ),
        )
    }

    @JvmStatic
    fun mapUpdatedPreferredStore(store: UpdateCustomerPreferencesMutation.PreferredStore): StoreLocationPreference? {
        // The mutation wraps the store and its address in fragments, so the fields are read one
        // level deeper than in the query; the mapping is otherwise the same.
        val preferred = store.fullPreferredStore
        val address = preferred.address?.fullStoreAddressFragment
        return StoreLocationPreference(
            preferred.storeNumber.orEmpty(),
            preferred.priorityOrder.toInt(),
            preferred.storeName.orEmpty(),
            storeType(preferred.banner) ?: return null,
            StoreAddress(
                address?.streetAddress1.orEmpty(), address?.streetAddress2.orEmpty(), address?.city.orEmpty(),
                address?.stateProvince.orEmpty(), address?.postalCode.orEmpty(), address?.postalCodeExt.orEmpty(),
            ),
        )
    }

    /**
     * The banner is written as a JSON string and read back as StoreType, so Gson matches it
     * against each constant's serialized name. Gson gives null for a name no constant has, and a
     * null banner becomes JSON null, which also reads back as null.
     */
    private fun storeType(banner: String?): StoreType? = Gson().fromJson(Gson().toJson(banner), StoreType::class.java)
}
