/*
 * Turns stores into preferred-store inputs for updateConsents and reads them through getConsents,
 * with each call wrapped in fromResultBuilder.
 */
package app.account3

import app.repository.ConsentService
import app.graphql.input.PreferredStoreInput
import com.vallario.core.model.store.Store
import results.fromResultBuilder

public class CustomerPreferencesRepositoryImpl(
  private val accountCustomerPreferencesDataSource: ConsentService,
) : AccountPreferencesSource {
  /**
   * Each store's list position becomes its rank as a Long, so the first store gets 0 and the third
   * gets 2.
   */
  override suspend fun savePreferences(stores: List<Store>) =
    stores
      .mapIndexed { index, it -> PreferredStoreInput(it.storeId, index.toLong()) }
      .let {
        fromResultBuilder {
          accountCustomerPreferencesDataSource.updateConsents(it)
        }
      }

  override suspend fun fetchPreferences() =
    fromResultBuilder {
      accountCustomerPreferencesDataSource.getConsents()
    }
}
