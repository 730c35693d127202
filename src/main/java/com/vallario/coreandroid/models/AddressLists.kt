package com.vallario.coreandroid.models

import com.vallario.core.model.address.Address

/** The addresses UPS suggests for a validated address, in its order. */
fun toAddressList(validation: UPSAddressValidation): List<Address> = validation.candidates.map { it.address }
