package com.vallario.coreandroid.models

import android.net.Uri
import android.os.Parcelable
import com.vallario.core.model.temporal.products.Price
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A product of the releases (drops) calendar, built from a ShopDropProduct. localReleaseDate is
 * the release day at midnight, releaseDateTime the release moment. brandLogo is true when the
 * tile shows the brand logo instead of the product (releases more than a week away), and
 * sniperBot is its inverse.
 */
@Parcelize
data class ReleaseProduct(
    val productId: String,
    val subtitle: String,
    val color: String,
    val name: String,
    val styleCode: String,
    val price: Price,
    val description: String,
    val htmlDescription: String,
    val gender: String,
    val boxArtUrl: Uri,
    val imageUrl: Uri,
    val tileImageUrl: Uri,
    val brandThumbnailUrl: Uri,
    val brandLogo: Boolean,
    val inventoryId: String,
    val localReleaseDate: Date,
    val releaseDateTime: Date,
    val size: String,
    val reservationEvent: ReservationEvent?,
    val sniperBot: Boolean,
    val brand: String,
    val preOrder: Boolean,
    val productOfferId: String
) : Parcelable {
    /** Set once the product image turned out to be grayscale, so the brand image is shown. */
    @IgnoredOnParcel
    var hasGrayscaleImage: Boolean = false

    /** Reservation status shown on the tile, set by the releases screen. */
    @IgnoredOnParcel
    var dropStatus: String = ""

    @IgnoredOnParcel
    var dropLabel: String? = null

    /** Whether the user has entered this release's draw, and whether the entry won. */
    @IgnoredOnParcel
    var isEntered: Boolean = false

    @IgnoredOnParcel
    var isWinner: Boolean = false

    val canBeReserved: Boolean
        get() = reservationEvent?.isReservable == true

    /** The end of the reservation window, when the draw is made; null without an event. */
    val drawDate: Date?
        get() = reservationEvent?.let { Date(it.endMillis * 1000) }

    /**
     * The status-catalog offer this release is linked to, as a STATUS deep-link path
     * ("catalogoffer/<id>", see StatusTabActivity); null when the release has no linked offer.
     */
    val reservationUrl: String?
        get() = productOfferId.takeIf { it.isNotEmpty() }?.let { "catalogoffer/$it" }
}
