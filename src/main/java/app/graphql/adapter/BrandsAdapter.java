/*
 * Converts the top-level data of the brands query, which is a single nullable "brands" list,
 * between JSON and BrandsQuery.BrandsData. Each list element goes through ObjectAdapter to
 * BrandAdapter, and NullableAdapter lets the whole list be JSON null. fromJson and toJson build
 * the same adapter chain, so the shape that is written is the shape that is read.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.BrandsQuery;

public final class BrandsAdapter implements Adapter {
    public static final BrandsAdapter INSTANCE = new BrandsAdapter();
    /**
     * Only one name is listed, so a selectName result of 0 means "brands" and any other result
     * ends the read.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("brands");

    private BrandsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (BrandsQuery.BrandsData) value);
    }

    @Override
    public BrandsQuery.BrandsData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // If "brands" is absent, the loop body never runs and BrandsData gets a null list. If it
        // appears twice, the second list replaces the first.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A new adapter chain is built on each pass. It only wraps the shared
            // BrandAdapter.INSTANCE.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(BrandAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        return new BrandsQuery.BrandsData(list);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, BrandsQuery.BrandsData brandsData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(brandsData, "value");
        writer.name("brands");
        // A null list is written as JSON null. Otherwise each element is written by BrandAdapter
        // inside its own object.
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(BrandAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, brandsData.getBrands());
    }
}
