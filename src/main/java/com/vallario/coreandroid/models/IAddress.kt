package com.vallario.coreandroid.models

/**
 * An address shown as three lines: the name, the street, and "city, state zip".
 */
interface IAddress {
    val fullName: String
    val fullAddressLine1: String
    val fullAddressLine2: String
}
