package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** A Tealium event; its type names the event. */
class TealiumEvent(
    @SerializedName("event_type")
    val type: TealiumEventType,
    @SerializedName("event_category")
    val category: TealiumEventCategory? = null,
    @SerializedName("event_label")
    val label: String? = null,
    @SerializedName("trigger_store_mode_event")
    val triggerStoreModeEvent: TealiumEventAction? = null,
    @SerializedName("screen_name")
    val screenName: String? = null
) : TealiumData() {
    fun eventName(): String = type.value
}
