package com.melrifen.styliticsdata.model

import com.melrifen.styliticsdata.tracking.engagements.WidgetType
import com.melrifen.styliticsdata.util.WidgetSubtype

/**
 * Outfit `SourceData` information. Contains required information for outfit backend and tracking calls.
 *
 * @property widgetType The type of the Outfits widget. Use the [WidgetType] enumeration to set the value.
 * @property widgetSubtype The subtype of the Outfits widget. Use the [WidgetSubtype] enumeration to set the value.
 * @property itemNumber The item number of the item associated with the widget. It could be either a product or outfit item number.
 * @property pdpItemRemoteId The pdp item remote id.
 * @property accountId The account id associated with the widget.
 * @property itemId The PDP item id associated with the Outfits widget.
 * @property isMnmDisabled Indicates if mix and match should be disabled.
 * @property locale Locale used for localization purposes.
 * @property priceRounding The retailer specific pricing rounding.
 * @property priceHideDoubleZeroCents Indicates if double zeros cents should be hidden.
 * @property instanceId The id of the widget instance.
 * @property abGroup A/B test indicator.
 */
data class OutfitReqResTrackingInfo(
    var widgetType: WidgetType? = null,
    var widgetSubtype: WidgetSubtype? = null,
    var itemNumber: String? = null,
    var pdpItemRemoteId: String?,
    var accountId: Int? = null,
    var itemId: Int? = null,
    var isMnmDisabled: Boolean? = null,
    var locale:String? = null,
    var priceRounding: String? = null,
    var priceHideDoubleZeroCents: String? = null,
    var instanceId: String? = null,
    var abGroup: String? = null
)
