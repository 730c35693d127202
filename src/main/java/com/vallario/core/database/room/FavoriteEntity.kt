package com.vallario.core.database.room

import androidx.room.Entity
import java.util.Date

/**
 * A saved favourite: one product colour, keyed like the app compares products (product id, style
 * and colour). [product] holds the list product as JSON, as it was saved.
 */
@Entity(primaryKeys = ["productId", "styleId", "colorId"])
data class FavoriteEntity(
    val productId: String,
    val styleId: String,
    val colorId: String,
    val product: String,
    val savedAt: Date,
    val appSalesText: String = ""
)
