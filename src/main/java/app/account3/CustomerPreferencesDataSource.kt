package app.account3

import app.account.auth.JdApolloClient
import app.data.fragment.PreferredStore
import app.graphql.input.PreferredStoreInput
import app.graphql.input.PreferredStoresInput
import app.graphql.operations.PreferredStoresQuery
import app.graphql.operations.UpdateCustomerPreferencesMutation
import app.repository.ConsentService
import app.result.Result
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import com.vallario.core.model.store.StoreAddress
import com.vallario.core.model.store.StoreLocationPreference
import com.vallario.core.model.store.StoreType

/**
 * Reads and replaces the customer's preferred stores over GraphQL. The banner is read through
 * StoreType's serialized names, as in the REST store payloads; a store whose banner matches none
 * is left out.
 */
class CustomerPreferencesDataSource(private val jdApolloClient: JdApolloClient) : ConsentService {

    override suspend fun getConsents(): Result<List<StoreLocationPreference>> =
        jdApolloClient.fetchQuery(PreferredStoresQuery()) { data ->
            (data as PreferredStoresQuery.Data).customerPreferences?.preferredStores.orEmpty()
                .mapNotNull { store ->
                    store as PreferredStoresQuery.PreferredStore
                    val address = store.address
                    val banner = toStoreType(store.banner) ?: return@mapNotNull null
                    StoreLocationPreference(
                        store.storeNumber.orEmpty(),
                        store.priorityOrder.toInt(),
                        store.storeName.orEmpty(),
                        banner,
                        StoreAddress(
                            address?.streetAddress1.orEmpty(), address?.streetAddress2.orEmpty(),
                            address?.city.orEmpty(), address?.stateProvince.orEmpty(),
                            address?.postalCode.orEmpty(), address?.postalCodeExt.orEmpty(),
                        ),
                    )
                }
        }

    override suspend fun updateConsents(list: List<PreferredStoreInput>): Result<List<StoreLocationPreference>> =
        jdApolloClient.fetchOnce(UpdateCustomerPreferencesMutation(PreferredStoresInput(Optional.present(list)))) { data ->
            (data as UpdateCustomerPreferencesMutation.UpdateCustomerPreferencesData).updateCustomerPreferences
                ?.preferredStores.orEmpty()
                .mapNotNull { (it as UpdateCustomerPreferencesMutation.PreferredStore).fullPreferredStore.toPreference() }
        }

    private fun PreferredStore.toPreference(): StoreLocationPreference? {
        val address = address?.fullStoreAddressFragment
        val storeType = toStoreType(banner) ?: return null
        return StoreLocationPreference(
            storeNumber.orEmpty(),
            priorityOrder.toInt(),
            storeName.orEmpty(),
            storeType,
            StoreAddress(
                address?.streetAddress1.orEmpty(), address?.streetAddress2.orEmpty(),
                address?.city.orEmpty(), address?.stateProvince.orEmpty(),
                address?.postalCode.orEmpty(), address?.postalCodeExt.orEmpty(),
            ),
        )
    }

    private fun toStoreType(banner: String?): StoreType? =
        Gson().fromJson(Gson().toJson(banner), StoreType::class.java)
}
