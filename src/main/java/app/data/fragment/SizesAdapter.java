/*
 * Reads and writes the four size lists of FullShoppingPreferences.Sizes2.
 * FullShoppingPreferencesAdapter wraps it in an ObjectAdapter, which handles the surrounding
 * braces. Each field is a nullable JSON array of nullable strings: a missing key and an explicit
 * null both give a null list, while an empty array gives an empty list. write always emits all
 * four keys in FIELD_NAMES order.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SizesAdapter implements Adapter {
    public static final SizesAdapter INSTANCE = new SizesAdapter();

    // ---------------------------------------------------------------------------------------------
    private static final List FIELD_NAMES;
    static {
        // A name's position here is the case number fromJson dispatches on, from 0 for mensSize to
        // 3 for girlsSize.
        FIELD_NAMES = CollectionsKt.listOf(new String[] {"mensSize", "womensSize", "boysSize", "girlsSize"});
    }

    // ---------------------------------------------------------------------------------------------
    private SizesAdapter() {}

    // ---------------------------------------------------------------------------------------------
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Casts to Sizes2, so any other type throws, and write's parameter check rejects null.
        this.write(writer, customScalarAdapters, (FullShoppingPreferences.Sizes2) value);
    }
    @Override
    public FullShoppingPreferences.Sizes2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        List mensSize   = null;
        List womensSize = null;
        List boysSize   = null;
        List girlsSize  = null;
        while (true) {
            // Loops until selectName returns a value outside 0–3; each continue goes back for the
            // next name, so a case never falls into the next one.
            switch (reader.selectName(FIELD_NAMES)) {
                // The outer NullableAdapter handles a JSON null for the whole list, and
                // NullableStringAdapter lets single elements be null, so ["M", null] becomes a
                // two-element list.
                case 0: mensSize   = (List) new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
                case 1: womensSize = (List) new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
                case 2: boysSize   = (List) new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
                case 3: girlsSize  = (List) new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
            }

            return new FullShoppingPreferences.Sizes2(mensSize, womensSize, boysSize, girlsSize);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FullShoppingPreferences.Sizes2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        // Emits names and values only, with no braces, so calling write outside an open object
        // yields invalid JSON.
        writer.name("mensSize");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getMensSize());
        writer.name("womensSize");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getWomensSize());
        writer.name("boysSize");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getBoysSize());
        writer.name("girlsSize");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getGirlsSize());
    }
}
