/*
 * Converts between the app's preference models and one GraphQL query plus two update mutations,
 * all run through JdApolloClient, so failures come back as Result.Error. Reads and updates share
 * one mapping of the shopping part, and each update returns what the server reports as saved, not
 * what was sent.
 */
package app.account3

import app.account.auth.JdApolloClient
import app.data.fragment.FullShoppingPreferences
import app.graphql.input.MarketingPreferencesInput
import app.graphql.input.ShoppingPreferencesInput
import app.graphql.input.SizePreferencesInput
import app.graphql.operations.PreferencesQuery
import app.graphql.operations.UpdateMarketingPreferencesMutation
import app.graphql.operations.UpdateShoppingPreferencesMutation
import app.repository.PreferencesService
import app.result.Result
import com.apollographql.apollo3.api.Optional
import com.vallario.core.model.CustomerCategory
import com.vallario.core.model.account.AccountPreferences
import com.vallario.core.model.account.MarketingPreferences
import com.vallario.core.model.account.ShoppingPreferences
import com.vallario.core.model.account.Sizes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Reads the customer's marketing and shopping preferences and saves each part over GraphQL. A flag
 * or list the server leaves out reads as off or empty; categories are the names of [CustomerCategory].
 */
class AccountPreferencesDataSource(private val jdApolloClient: JdApolloClient) : PreferencesService {

    /**
     * flowOf takes an already computed value, so the query runs when this function is called, not
     * when the flow is collected.
     */
    override suspend fun fetchPreferences(): Flow<Result<AccountPreferences>> =
        flowOf(jdApolloClient.fetchQuery(PreferencesQuery()) { data ->
            val account = (data as PreferencesQuery.Data).account
            val marketing = account?.marketingPreferences
            // MarketingPreferences takes the Finish Line flag first and the VallaRio flag second;
            // the arguments are positional.
            AccountPreferences(
                MarketingPreferences(marketing?.communicationFinishLine == true, marketing?.communicationVallaRio == true),
                account?.shoppingPreferences?.fullShoppingPreferences.toShoppingPreferences()
            )
        })

    /**
     * Both flags are sent as Optional.present, so a false flag goes out as false instead of being
     * left out of the input.
     */
    override suspend fun updateMarketingPreferences(marketingPreferences: MarketingPreferences): Result<MarketingPreferences> =
        jdApolloClient.fetchOnce(
            UpdateMarketingPreferencesMutation(
                MarketingPreferencesInput(
                    Optional.present(marketingPreferences.communicationVallaRio),
                    Optional.present(marketingPreferences.communicationFinishLine)
                )
            )
        ) { data ->
            val saved = (data as UpdateMarketingPreferencesMutation.Data).updateMarketingPreferences
            // A null update result still gives Result.Success, with both flags off.
            MarketingPreferences(saved?.communicationFinishLine == true, saved?.communicationVallaRio == true)
        }

    /**
     * Every part is sent as present, so an empty list goes out as empty rather than omitted;
     * categories go as enum names.
     */
    override suspend fun updateShoppingPreferences(shoppingPreferences: ShoppingPreferences): Result<ShoppingPreferences> =
        jdApolloClient.fetchOnce(
            UpdateShoppingPreferencesMutation(
                ShoppingPreferencesInput(
                    Optional.present(shoppingPreferences.brands),
                    Optional.present(shoppingPreferences.categories.map { it.name }),
                    Optional.present(shoppingPreferences.sizes.run { SizePreferencesInput(menSizes, womenSizes, boysSizes, girlsSizes) })
                )
            )
        ) { data ->
            (data as UpdateShoppingPreferencesMutation.Data).updateShoppingPreferences?.fullShoppingPreferences.toShoppingPreferences()
        }

    private fun FullShoppingPreferences?.toShoppingPreferences(): ShoppingPreferences {
        val sizes = this?.sizes
        // Category names must match CustomerCategory entries exactly, case included; a name with
        // no match is dropped, so a list of one unknown name and one entry's name yields one
        // category.
        return ShoppingPreferences(
            this?.brands.strings(),
            this?.categories.strings().mapNotNull { name -> CustomerCategory.entries.firstOrNull { it.name == name } },
            Sizes(sizes?.mensSize.strings(), sizes?.womensSize.strings(), sizes?.boysSize.strings(), sizes?.girlsSize.strings())
        )
    }

    /**
     * Drops nulls and any non-String element, and a null list gives an empty one: ["a", null]
     * yields ["a"].
     */
    private fun List<*>?.strings(): List<String> = orEmpty().filterIsInstance<String>()
}
