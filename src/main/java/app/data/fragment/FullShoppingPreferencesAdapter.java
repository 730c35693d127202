/*
 * Reads and writes the fields of a FullShoppingPreferences for the Apollo runtime through one
 * shared instance that keeps no per-call state. Reading matches each JSON name against FIELD_NAMES
 * and keeps the last value seen for each field, leaving absent ones null. Writing emits all three
 * names in a fixed order and writes null where a field is null. Both directions work on the
 * contents of an object whose braces the caller opens and closes.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Converts FullShoppingPreferences to and from JSON and hands the nested sizes object to
 * SizesAdapter.
 */
public final class FullShoppingPreferencesAdapter implements Adapter {
    public static final FullShoppingPreferencesAdapter INSTANCE = new FullShoppingPreferencesAdapter();

    // ---------------------------------------------------------------------------------------------
    private static final List FIELD_NAMES;
    static {
        // Order matters: selectName returns a position in this list, and fromJson's switch uses
        // those positions as field numbers.
        FIELD_NAMES = CollectionsKt.listOf(new String[] {"brands", "categories", "sizes"});
    }

    // ---------------------------------------------------------------------------------------------
    private FullShoppingPreferencesAdapter() {}

    // ---------------------------------------------------------------------------------------------
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value that is not a FullShoppingPreferences fails the cast, and null reaches write and
        // fails its parameter check.
        this.write(writer, customScalarAdapters, (FullShoppingPreferences) value);
    }

    @Override
    public FullShoppingPreferences fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        List brands = null;
        List categories = null;
        FullShoppingPreferences.Sizes2 sizes = null;
        while (true) {
            // Any result outside 0–2, such as the -1 that selectName returns when no names remain,
            // falls out of the switch to the return. The continue in each case keeps a matched
            // field from falling into the next case's read.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0: brands     = (List)                new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
                case 1: categories = (List)                new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters); continue;
                // ObjectAdapter handles the braces of the nested object, so SizesAdapter sees only
                // its fields; NullableAdapter turns a JSON null into a null Sizes2.
                case 2: sizes      = (FullShoppingPreferences.Sizes2)     new NullableAdapter<>(new ObjectAdapter<>(SizesAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters); continue;
            }

            return new FullShoppingPreferences(brands, categories, sizes);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, FullShoppingPreferences value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        writer.name("brands");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getBrands());
        writer.name("categories");
        new NullableAdapter<>(new ListAdapter<>(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.getCategories());
        writer.name("sizes");
        // A null sizes is written as JSON null, so the output always carries all three keys.
        new NullableAdapter<>(new ObjectAdapter<>(SizesAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getSizes());
    }
}
