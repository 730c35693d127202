/*
 * Loads and saves a service account's preferences as flows of RedeemState, each flow starting with
 * Loading. Loading joins a brand list with the stored preferences. Saving sends the marketing and
 * shopping parts concurrently and folds both results into one state through combineResults. That
 * state re-attaches the caller's brands to the saved shopping part.
 */
package app.account3

import app.brand.BrandDataSource
import app.state.RedeemState
import app.repository.PreferencesService
import app.result.Result
import app.result.dataOrNull
import com.vallario.core.model.account.AccountPreferences
import com.vallario.core.model.account.MarketingPreferences
import com.vallario.core.model.account.ServiceAccountPreferences
import com.vallario.core.model.account.ShoppingPreferences
import com.vallario.core.model.account.toServiceAccountPreferences
import com.vallario.core.model.account.toShoppingPreferences
import com.vallario.core.model.account.withBrands
import com.vallario.core.model.preference.ServiceBrand
import com.vallario.core.model.preference.toBrand
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

public class AccountPreferencesRepositoryImpl(
  private val accountPreferencesDataSource: PreferencesService,
  private val brandDataSource: BrandDataSource,
) : ServiceAccountRepository {
  override suspend fun fetchServiceAccount(): Flow<RedeemState<ServiceAccountPreferences>> =
    flow {
      // A failed brand fetch emits an Error but does not end the flow, so the preferences are
      // still collected with an empty brand list.
      val brands = brandDataSource.getBrands()
      if (brands is Result.Error) emit(
        RedeemState.Error(
          brands.exception.message
            ?: "unknown error"
        )
      )

      val brandList = brands.dataOrNull() ?: emptyList()

      // Each preferences result is mapped as it arrives, so several states may follow Loading.
      accountPreferencesDataSource.fetchPreferences().collect { result: Result<AccountPreferences> ->
        when (result) {
          is Result.Success -> {
            val accountPreferences: AccountPreferences = result.data
            emit(
              RedeemState.Success(
                accountPreferences
                  .toServiceAccountPreferences(brandList)
              )
            )
          }
          is Result.Error -> when (brandList.isNotEmpty()) {
            // A preferences error is emitted only when the brand list is non-empty; with an empty
            // list, from either a failed or an empty brand fetch, it is dropped without emitting
            // anything.
            true -> emit(RedeemState.Error.create(result.exception.message, "close"))
            else -> Unit
          }
        }
      }
    }.onStart {
      // Loading is emitted before getBrands runs, because onStart acts when collection begins.
      emit(RedeemState.Loading)
    }

  override suspend fun saveServiceAccount(preferences: ServiceAccountPreferences): Flow<RedeemState<ServiceAccountPreferences>> =
    coroutineScope {
      // Both updates start together and run when this function is called, not when the flow is
      // collected, so the returned flow's Loading comes only after both have finished.
      val marketingPreferences: Deferred<Result<MarketingPreferences>> =
        async { accountPreferencesDataSource.updateMarketingPreferences(preferences.marketingPreferences) }
      val shoppingPreferences: Deferred<Result<ShoppingPreferences>> =
        async { accountPreferencesDataSource.updateShoppingPreferences(preferences.shoppingPreferences.toShoppingPreferences()) }

      val marketingResult = marketingPreferences.await()
      val shoppingResult = shoppingPreferences.await()

      flowOf(
        combineResults(
          preferences = preferences,
          marketing = marketingResult,
          shopping = shoppingResult
        )
      ).onStart { emit(RedeemState.Loading) }
    }

  private fun combineResults(
    preferences: ServiceAccountPreferences,
    marketing: Result<MarketingPreferences>,
    shopping: Result<ShoppingPreferences>,
  ) = when {
    // When both updates fail, only the shopping message is reported.
    marketing is Result.Error && shopping is Result.Error -> RedeemState.Error.create(shopping.exception.message)
    marketing is Result.Error -> RedeemState.Error.create(marketing.exception.message)
    shopping is Result.Error -> RedeemState.Error.create(shopping.exception.message)
    // The saved shopping data carries the brands from the input preferences, converted back with
    // toBrand.
    marketing is Result.Success && shopping is Result.Success -> RedeemState.Success(
      ServiceAccountPreferences(
        marketing.data,
        shopping.data
          .withBrands(preferences.shoppingPreferences.brands.map(ServiceBrand::toBrand))
      )
    )
    else -> RedeemState.Error.create(null)
  }
}
