package app.account3

import app.repository.ConsentService
import com.vallario.core.model.preferences.CustomerPreferenceStoresInput
import com.vallario.core.model.store.Store
import results.fromResultBuilder

public class CustomerPreferencesRepositoryImpl(
  private val accountCustomerPreferencesDataSource: ConsentService,
) : AccountPreferencesSource {
  /**
   * A store's position in the list becomes its saved index, so the caller's ordering is what gets
   * persisted.
   */
  override suspend fun savePreferences(stores: List<Store>) =
    stores
      .mapIndexed { index, it -> CustomerPreferenceStoresInput(it.storeId, index) }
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
