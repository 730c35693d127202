package app.graphql.inputs

import app.graphql.input.CustomerProfileUpdateInput
import com.apollographql.apollo3.api.Optional
import com.vallario.core.model.account.Account

/**
 * The update input for this account: first name, last name and birth date are sent (a null birth
 * date is sent as null); birthday is left absent. Email and phone number are not part of the input.
 */
fun Account.toProfileInput(): CustomerProfileUpdateInput =
    CustomerProfileUpdateInput(
        Optional.Present(firstName),
        Optional.Present(lastName),
        Optional.Present(birthDate),
        Optional.Absent
    )
