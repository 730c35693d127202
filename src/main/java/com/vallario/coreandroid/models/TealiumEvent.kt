package com.vallario.coreandroid.models

import com.google.gson.annotations.SerializedName

/** A Tealium event; its name, else its type, names the event. */
class TealiumEvent(
    @SerializedName("event_type")
    val type: TealiumEventType? = null,
    @SerializedName("event_category")
    val category: TealiumEventCategory? = null,
    @SerializedName("event_label")
    val label: String? = null,
    @SerializedName("trigger_store_mode_event")
    val triggerStoreModeEvent: TealiumEventAction? = null,
    @SerializedName("screen_name")
    val screenName: String? = null,
    @SerializedName("event_name")
    val eventName: TealiumEventName? = null,
    @SerializedName("event_action")
    val action: TealiumEventAction? = null
) : TealiumData() {
    fun eventName(): String = eventName?.value ?: type?.value ?: ""
}
