package com.vallario.coreandroid.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an amount in cents as dollars: 1299 gives 12.99. Gson passes a JSON null through as null
 * without calling this.
 */
class PriceCentsToDollarSerializer : JsonDeserializer<Double> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Double = (json?.asDouble ?: 0.0) / 100
}
