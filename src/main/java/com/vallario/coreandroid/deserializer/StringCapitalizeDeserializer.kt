/*
 * Gson deserializer that lowercases a JSON string in the default locale, then uppercases its first
 * character.
 */
package com.vallario.coreandroid.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class StringCapitalizeDeserializer : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): String {
        // Only the first character is raised: "NEW YORK" becomes "New york"; a null element gives
        // an empty string.
        return json?.asString?.lowercase(Locale.getDefault())?.capitalize() ?: ""
    }
}
