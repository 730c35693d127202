/*
 * Converts a StoreAddressFragment to and from JSON with nullable string readers and writers for
 * all six fields, through one shared instance that keeps no state. fromJson accepts the names in
 * any order and builds the fragment from whatever was present. Missing keys and explicit nulls
 * both become null fields, and no field's absence causes a failure. write always emits all six
 * keys in FIELD_NAMES order, writing JSON null for null fields.
 */
package app.data.fragment;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StoreAddressFragmentAdapter implements Adapter {
    public static final StoreAddressFragmentAdapter INSTANCE = new StoreAddressFragmentAdapter();

    // ---------------------------------------------------------------------------------------------
    private static final List FIELD_NAMES;
    static {
        // Sets fromJson's case numbers; it starts with the street lines, unlike
        // StoreAddressAdapter2's list.
        FIELD_NAMES = CollectionsKt.listOf(new String[] {
                "streetAddress1",
                "streetAddress2",
                "city",
                "stateProvince",
                "postalCode",
                "postalCodeExt"
        });
    }

    // ---------------------------------------------------------------------------------------------
    private StoreAddressFragmentAdapter() {}

    // ---------------------------------------------------------------------------------------------
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Typed bridge for the generic Adapter interface; any other value type fails the cast.
        this.write(writer, customScalarAdapters, (StoreAddressFragment) value);
    }

    @Override
    public StoreAddressFragment fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        // These null defaults are final results, not markers for missing keys, because no check
        // follows the loop.
        String streetAddress1 = null;
        String streetAddress2 = null;
        String city           = null;
        String stateProvince  = null;
        String postalCode     = null;
        String postalCodeExt  = null;
        while (true) {
            // A duplicate key overwrites the earlier value, and a result outside 0–5 leaves the
            // switch and ends the loop. The continue in each case prevents fallthrough into the
            // next case's read.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0: streetAddress1 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 1: streetAddress2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 2: city           = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 3: stateProvince  = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 4: postalCode     = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 5: postalCodeExt  = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters); continue;
            }

            // Arguments follow the constructor's order, street lines first; all six are Strings,
            // so swapping two would mix fields without any compile error.
            return new StoreAddressFragment(streetAddress1, streetAddress2, city, stateProvince,
                    postalCode, postalCodeExt);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, StoreAddressFragment value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        // Writes names and values only, so the caller must already have opened the object.
        writer.name("streetAddress1");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress1());
        writer.name("streetAddress2");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress2());
        writer.name("city");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getCity());
        writer.name("stateProvince");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStateProvince());
        writer.name("postalCode");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPostalCode());
        writer.name("postalCodeExt");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getPostalCodeExt());
    }
}
