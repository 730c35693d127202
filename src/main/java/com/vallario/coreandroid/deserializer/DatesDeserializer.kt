/*
 * Gson deserializer that replaces a JSON timestamp string with the text formatTimestamp produces
 * for the pattern "MM/dd/yy".
 */
package com.vallario.coreandroid.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import util.formatTimestamp

class DatesDeserializer : JsonDeserializer<String> {

    /**
     * A null element yields an empty string rather than null.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String =
        json?.let { event ->
            formatTimestamp(value = event.asString, "MM/dd/yy")
        }.orEmpty()

    companion object
}
