package account.mapping

import app.graphql.operations.ProfileQuery
import app.graphql.operations.UpdateCustomerProfileMutation
import com.vallario.core.model.account.Account

/**
 * The profile returned by the update. A missing payload maps to [Account.empty]; a missing phone
 * number maps to "".
 */
val accountMapper: (UpdateCustomerProfileMutation.Data) -> Account = { data ->
    data.updateCustomerProfile?.let {
        Account(it.firstName, it.lastName, it.email, it.birthDate, it.phoneNumber ?: "")
    } ?: Account.empty()
}

/**
 * The signed-in customer's profile. A missing account maps to [Account.empty]; a missing phone
 * number maps to "".
 */
val registeredAccountMapper: (ProfileQuery.Data) -> Account = { data ->
    data.account?.let {
        Account(it.firstName, it.lastName, it.email, it.birthDate, it.phoneNumber ?: "")
    } ?: Account.empty()
}
