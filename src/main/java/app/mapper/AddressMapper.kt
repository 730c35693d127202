package app.mapper

import app.data.fragment.FullCustomerAddress
import app.graphql.input.CustomerAddressInput
import com.apollographql.apollo3.api.Optional
import com.vallario.core.model.address.ProfileAddress

/**
 * The customer's address as GraphQL answers it (FullCustomerAddress) and as the app keeps it
 * (ProfileAddress). A missing name, line, email or phone becomes "", a missing flag false; the
 * address id stays as the server gave it, so an edited address is saved over the same one.
 */
object AddressMapper {
    @JvmStatic
    fun mapAddress(address: FullCustomerAddress): ProfileAddress = ProfileAddress.createFull(
        address.firstName.orEmpty(),
        address.lastName.orEmpty(),
        address.streetAddress1,
        address.streetAddress2.orEmpty(),
        address.city,
        address.stateProvince,
        address.postalCode,
        address.phoneNumber.orEmpty(),
        address.email.orEmpty(),
        null,
        address.primary ?: false,
        false,
        address.commercial?.not(),
        address.commercial,
        address.standardized,
        address.addressId,
        address.associatedCardIds.orEmpty(),
        address.country ?: "US"
    )
}

/** The address as a GraphQL CustomerAddressInput; an address not yet saved has no address id. */
fun ProfileAddress.toInput(): CustomerAddressInput = CustomerAddressInput(
    Optional.present(firstName),
    Optional.present(lastName),
    address1,
    Optional.present(address2),
    city,
    state,
    postalCode,
    Optional.present(countryCode),
    Optional.present(emailAddress),
    Optional.present(phoneNumber),
    Optional.present(primary),
    Optional.present(commercial),
    Optional.present(standardized),
    Optional.present(associatedCardIds),
    Optional.presentIfNotNull(addressId?.takeIf { it.isNotEmpty() })
)
