/*
 * Serializes a shopping-preferences input made of three optional fields: brand and category lists
 * and a nested size-preferences object. Each is written only when Present, and each may be
 * Present(null), which writes an explicit JSON null instead of an array or object. The size object
 * is written by SizesInputAdapter inside an ObjectAdapter, which adds its braces. fromJson always
 * throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.ShoppingPreferencesInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterInputAdapter implements Adapter<ShoppingPreferencesInput> {
    public static final ProductFilterInputAdapter INSTANCE = new ProductFilterInputAdapter();

    private ProductFilterInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, ShoppingPreferencesInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getBrands() instanceof Optional.Present) {
            jsonWriter.name("brands");
            // The list may be null as a whole, but its entries use the non-null string adapter, so
            // Present(["x","y"]) gives "brands":["x","y"] and Present(null) gives "brands":null.
            new PresentAdapter<>(new NullableAdapter<>(new ListAdapter<>(Adapters.StringAdapter))).toJson(jsonWriter, adapters, ((Optional.Present) value.getBrands()));
        }

        if (value.getCategories() instanceof Optional.Present) {
            jsonWriter.name("categories");
            new PresentAdapter<>(new NullableAdapter<>(new ListAdapter<>(Adapters.StringAdapter))).toJson(jsonWriter, adapters, ((Optional.Present) value.getCategories()));
        }

        if (value.getSizes() instanceof Optional.Present) {
            jsonWriter.name("sizes");
            // Present(sizes) writes "sizes":{...} with all four size lists inside; Present(null)
            // writes "sizes":null without calling SizesInputAdapter.
            new PresentAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(SizesInputAdapter.INSTANCE, false)))
                .toJson(jsonWriter, adapters, ((Optional.Present) value.getSizes()));
        }
    }

    @Override
    public ShoppingPreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
