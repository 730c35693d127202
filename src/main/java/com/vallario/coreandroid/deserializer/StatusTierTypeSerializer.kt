/*
 * Gson deserializer that maps a tier code in JSON to StatusTierType.
 */
package com.vallario.coreandroid.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.vallario.core.model.StatusTierType
import java.lang.reflect.Type

/** Maps the tier code to a [StatusTierType] */
class StatusTierTypeSerializer : JsonDeserializer<StatusTierType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): StatusTierType {
        // The element is compared as a string, so both the number 2 and the string "2" give
        // A_LIST_STATUS; any other code, such as "3" or "1.0", gives NONE.
        return when (json?.asString) {
            "1" -> {
                StatusTierType.GA_STATUS
            }
            "2" -> {
                StatusTierType.A_LIST_STATUS
            }
            else -> {
                StatusTierType.NONE
            }
        }
    }
}
