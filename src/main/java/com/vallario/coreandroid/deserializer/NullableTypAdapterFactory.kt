/*
 * Gson factory that makes reading a Kotlin class fail when a non-nullable property ends up null.
 * For a class carrying kotlin.Metadata, it wraps Gson's next adapter for the type, reads through
 * it, then checks each member property. Any other type gets null, so Gson falls through to its
 * other factories. Writing passes straight to the delegate unchanged.
 */
package com.vallario.coreandroid.deserializer

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.full.memberProperties

class NullableTypAdapterFactory : TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Skipping this factory when asking for the delegate keeps the wrapper from being handed
        // back to itself.
        val adapter = gson.getDelegateAdapter(this, type)

        type.rawType.declaredAnnotations.forEach { annotation ->
            if (annotation.annotationClass.qualifiedName == "kotlin.Metadata") {
                // We've detected a Kotlin class.
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T?) {
                        adapter.write(out, value)
                    }

                    override fun read(input: JsonReader): T? {
                        val value = adapter.read(input)
                        // A JSON null read as a null value skips the check and is returned as is.
                        value?.let {
                            type.rawType.kotlin.memberProperties.forEach { prop ->
                                if (!prop.returnType.isMarkedNullable) {
                                    // Gson sets fields by reflection, so a missing or null JSON
                                    // value can leave a non-nullable property null.
                                    if (prop.get(value) == null) {
                                        throw JsonParseException("Value of non-nullable member [${prop.name}] cannot be null")
                                    }
                                }
                            }
                        }

                        return value
                    }
                }
            }
        }

        return null
    }
}
