package app.mapper

import app.data.fragment.CustomerOrderAddressFragment
import app.data.fragment.FullCustomerAddress
import app.graphql.operations.GetCustomerOrderDetailsQuery
import app.graphql.input.CustomerAddressInput
import com.apollographql.apollo3.api.Optional
import com.vallario.core.model.address.Address
import com.vallario.core.model.address.ProfileAddress
import com.vallario.core.model.order.OrderLine
import com.vallario.core.model.order.ProductInfo
import com.vallario.core.model.store.StorePickupDetail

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

/** The pickup store of an order: its description and its address. */
fun GetCustomerOrderDetailsQuery.PickupStoreDetails.toStorePickupDetail(): StorePickupDetail {
    val store = storeAddress?.storeAddressFragment
    return StorePickupDetail(
        description.orEmpty(),
        Address(
            null, null, store?.streetAddress1, store?.streetAddress2, null, store?.city,
            store?.stateProvince, store?.postalCode, null, null, null, false, false, false,
        ),
    )
}

/** An order's shipping address as the REST address the order screens show. */
fun GetCustomerOrderDetailsQuery.ShippingAddress.toAddressFromDetail(): Address =
    customerOrderAddressFragment.toAddress()

/** An order's billing address as the REST address the order screens show. */
fun GetCustomerOrderDetailsQuery.BillingAddress.toAddressFromAccount(): Address =
    customerOrderAddressFragment.toAddress()

private fun CustomerOrderAddressFragment.toAddress() = Address(
    firstName, lastName, addressLine1, addressLine2, null, city, state, postalCode,
    null, null, null, false, false, false, country = country,
)

/**
 * One line of an order. price is the price of one unit, so the line's total is price times
 * quantity; the line's tracking links are those of the order's tracking details with its
 * tracking number.
 */
fun GetCustomerOrderDetailsQuery.OrderLine.toOrderLine(
    trackingDetails: List<GetCustomerOrderDetailsQuery.TrackingDetail?>?,
): OrderLine {
    val count = quantity ?: 1
    val reference = trackingNumber.orEmpty()
    return OrderLine(
        sku.orEmpty(),
        count,
        (price ?: 0.0) * count,
        orderLineStatus,
        productInfo?.let { ProductInfo(it.displayName, it.size, it.colorDescription, it.imageUrl) },
        reference,
        trackingDetails.orEmpty().filterNotNull()
            .filter { reference.isNotEmpty() && it.trackingNumber == reference }
            .mapNotNull { it.trackingLink },
    )
}
