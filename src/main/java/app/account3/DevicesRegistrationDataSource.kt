package app.account3

import app.account.auth.JdApolloClient
import app.graphql.operations.AddPushNotificationAccountMutation
import app.repository.PasswordService
import app.result.Result

/**
 * Registers this device's push notification account id with the customer's profile.
 */
class DevicesRegistrationDataSource(private val jdApolloClient: JdApolloClient) : PasswordService {

    /** Returns the id the server stored. */
    override suspend fun resetPassword(str: String): Result<String?> =
        jdApolloClient.fetchOnce(AddPushNotificationAccountMutation(str)) {
            (it as AddPushNotificationAccountMutation.Data).addPushNotificationAccount
        }
}
