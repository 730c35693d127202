/*
 * Wraps a nullable push notification account id in a one-field model.
 */
package com.vallario.core.model.account

data class AddPushNotificationAccount(
    val pushNotificationAccountId: String?
)
