package app.account3

import app.repository.AccountRepository
import com.vallario.core.model.account.Account
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import results.fromResultBuilder

public class AccountProfileRepositoryImpl(
  private val accountProfileDataSource: AccountRepository,
) : AccountProfileRepository {
  override val currentAccount: Account
    get() = accountProfileDataSource.currentAccount

  override val account: StateFlow<Account>
    get() = accountProfileDataSource.observeAccount()

  /**
   * Each read starts a fresh refresh; nothing is cached.
   */
  override val orders
    get() = fromResultBuilder { accountProfileDataSource.refreshAccount() }

  /**
   * Only birthdate changes; other fields come from the account flow's current value.
   */
  override fun updateAccount(birthdate: Instant) =
    account.value.copy(birthdate = birthdate).let { updated ->
      fromResultBuilder {
        accountProfileDataSource.updateAccount(updated)
      }
    }
}
