package com.vallario.core.model.address

/** What the user asked to do with an address in a list: pick it, or edit it. */
sealed class AddressAction {
    abstract val address: ProfileAddress

    data class Add(override val address: ProfileAddress) : AddressAction()

    data class Edit(override val address: ProfileAddress) : AddressAction()
}
