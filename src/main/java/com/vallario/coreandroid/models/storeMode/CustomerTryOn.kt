/*
 * Data holder for seven private string fields, with equality, hashing and copy supplied by the
 * data class.
 */
package com.vallario.coreandroid.models.storeMode

data class CustomerTryOn(
    private val customerName: String,
    private val employeeName: String,
    private val pickupLocation: String,
    private val replyToken: String,
    private val sku: String,
    private val source: String,
    private val storeId: String
)
