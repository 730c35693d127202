/*
 * Holds a user's profile fields and derives display values. fullName joins first and last name
 * with a space. formatBirthDate renders the optional birth instant through one shared formatter
 * kept in the companion, which also builds blank or filled instances.
 */
package com.vallario.core.model.account

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

data class Account(
    val firstName: String,
    val lastName: String,
    val email: String,
    val birthDate: Instant?,
    val phoneNumber: String
) {
    val fullName: String
        get() = "${this.firstName} ${this.lastName}"

    fun formatBirthDate(): String {
        // A null birthDate yields an empty string, not a formatted date.
        val birthday = this.birthDate ?: return ""
        return formatter.format(birthday.toJavaInstant())
    }

    companion object {
        private const val BIRTHDAY_FORMAT = "MM/dd/yy"
        /**
         * Formatting an Instant needs a zone. UTC keeps the printed day the same on every device,
         * e.g. 2000-03-05T00:00Z prints 03/05/00.
         */
        private val formatter = DateTimeFormatter.ofPattern(BIRTHDAY_FORMAT)
            .withLocale(Locale.US)
            .withZone(ZoneId.of("UTC"))

        fun empty(): Account {
            return Account("", "", "", null, "")
        }

        fun create(
            firstName: String,
            lastName: String,
            email: String,
            birthDate: Instant?,
            phoneNumber: String
        ) = Account(firstName, lastName, email, birthDate, phoneNumber)
    }
}
