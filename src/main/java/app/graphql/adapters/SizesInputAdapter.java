/*
 * Serializes size preferences as four required string arrays, one per size group, written in a
 * fixed order. Every list is written on each call, so an empty group appears as an empty array
 * rather than being left out. It writes pairs only and relies on its caller, such as the
 * ObjectAdapter in ProductFilterInputAdapter, to open the object. fromJson always throws, as input
 * types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;

import app.graphql.input.SizePreferencesInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SizesInputAdapter implements Adapter<SizePreferencesInput> {
    public static final SizesInputAdapter INSTANCE = new SizesInputAdapter();

    private SizesInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, SizePreferencesInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("mensSize");
        // A fresh ListAdapter is built around the same string adapter for each group. With mens
        // sizes ["9","10"] and the rest empty, the output is
        // "mensSize":["9","10"],"womensSize":[],"boysSize":[],"girlsSize":[].
        Adapter<String> adapter = Adapters.StringAdapter;
        new ListAdapter<>(adapter).toJson(jsonWriter, adapters, value.getMensSize());
        jsonWriter.name("womensSize");
        new ListAdapter<>(adapter).toJson(jsonWriter, adapters, value.getWomensSize());
        jsonWriter.name("boysSize");
        new ListAdapter<>(adapter).toJson(jsonWriter, adapters, value.getBoysSize());
        jsonWriter.name("girlsSize");
        new ListAdapter<>(adapter).toJson(jsonWriter, adapters, value.getGirlsSize());
    }

    @Override
    public SizePreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
