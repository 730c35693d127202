/*
 * Converts one brand entry of the brands query between JSON and a BrandsQuery.Brand2 that holds a
 * nullable name and a nullable imageUrl. fromJson reads the fields by their position in
 * RESPONSE_NAMES, and the typed toJson writes the same two fields back in that order. Neither
 * method opens or closes the object itself; the caller does that, as the ObjectAdapter built
 * around INSTANCE in BrandsAdapter does.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.BrandsQuery;

public final class BrandAdapter implements Adapter {
    public static final BrandAdapter INSTANCE = new BrandAdapter();
    /**
     * The order of this list sets the indices that fromJson tests: 0 is name and 1 is imageUrl.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"name", "imageUrl"});

    private BrandAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Any value that is not a Brand2 fails here with ClassCastException.
        toJson(writer, customScalarAdapters, (BrandsQuery.Brand2) value);
    }

    @Override
    public BrandsQuery.Brand2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // The loop runs until selectName returns something other than 0 or 1. A field that is
        // missing stays null, and a field that is seen twice keeps its last value. For example,
        // {"imageUrl":"b","name":"a"} gives 1, then 0, then the end, which yields Brand2("a",
        // "b").
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new BrandsQuery.Brand2(str, str2);
            } else {
                str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, BrandsQuery.Brand2 brand2) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(brand2, "value");
        // Both fields are always written, in list order; a null name or imageUrl goes out as JSON
        // null.
        writer.name("name");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, brand2.getName());
        writer.name("imageUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, brand2.getImageUrl());
    }
}
