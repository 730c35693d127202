/*
 * Names the kinds of content an engagement can refer to and maps each kind to the subject string
 * sent with tracking data. Engagements passes one of these to requiredTrackingData, which uses the
 * mapping for every event other than load, jumplink and visit.
 */
package com.melrifen.styliticsdata.tracking.engagements

internal sealed class ContentType {

    object Outfit : ContentType()
    object OutfitItem : ContentType()
    object ShopTheSet : ContentType()
    object StyledForYou : ContentType()
    object StyledForYouIItem : ContentType()
    object ShopTheSetItem : ContentType()
    object OutfitLandingPage : ContentType()
    object OutfitLandingPageItem : ContentType()

    object None: ContentType()

    companion object {
        /**
         * The when has no else branch, so adding a subclass will not compile until it is mapped
         * here. For example, ShopTheSetItem gives Subject.ITEM.value and None gives
         * Subject.WIDGET.value.
         */
        fun subject(contentType: ContentType): String {
            return when(contentType) {
                Outfit, StyledForYou, OutfitLandingPage -> Subject.OUTFIT.value
                OutfitItem, StyledForYouIItem, ShopTheSetItem, OutfitLandingPageItem -> Subject.ITEM.value
                ShopTheSet -> Subject.SET.value
                None -> Subject.WIDGET.value
            }
        }
    }
}
