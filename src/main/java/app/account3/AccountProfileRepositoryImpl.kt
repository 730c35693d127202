/*
 * Exposes the account held by AccountRepository both as a snapshot and as a StateFlow, and wraps
 * refresh and birth-date updates in fromResultBuilder.
 */
package app.account3

import app.repository.AccountRepository
import com.vallario.core.model.account.Account
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import results.fromResultBuilder

public class AccountProfileRepositoryImpl(
  private val accountProfileDataSource: AccountRepository,
) : app.account3.AccountRepository {
  override fun getAccount(): Account = accountProfileDataSource.account

  override fun getStore(): StateFlow<Account> = accountProfileDataSource.observeAccount()

  override fun getOrders() = fromResultBuilder { accountProfileDataSource.refreshAccount() }

  /**
   * Copies the current StateFlow value with only birthDate replaced and sends that whole account
   * to updateAccount.
   */
  override fun getOrdersSince(birthdate: Instant) =
    getStore().value.copy(birthDate = birthdate).let { updated ->
      fromResultBuilder {
        accountProfileDataSource.updateAccount(updated)
      }
    }
}
