package com.vallario.core.model.address

/**
 * An address as shown in lists and order details: the name, the street lines and the
 * "city, state zip" line.
 */
interface IAddress {
    fun getFullName(): String

    fun getStreetAddress(): String

    val cityLine: String
}
