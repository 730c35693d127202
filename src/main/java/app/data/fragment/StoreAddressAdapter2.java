/*
 * Reads and writes a StoreAddress through one shared instance that keeps no state, and treats all
 * six fields as required. fromJson collects fields by name in any order, then checks that each one
 * was seen before it builds the address. A missing key therefore fails only after the whole object
 * has been read. write emits the six names in FIELD_NAMES order with non-null string values.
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

public final class StoreAddressAdapter2 implements Adapter {
    public static final StoreAddressAdapter2 INSTANCE = new StoreAddressAdapter2();

    // ---------------------------------------------------------------------------------------------
    private static final List FIELD_NAMES;
    static {
        // Fixes the case numbers used in fromJson; this order differs from
        // StoreAddressFragmentAdapter's order for the same six names.
        FIELD_NAMES = CollectionsKt.listOf(new String[] {
            "city",
            "postalCode",
            "postalCodeExt",
            "stateProvince",
            "streetAddress1",
            "streetAddress2"
        });
    }

    // ---------------------------------------------------------------------------------------------
    private StoreAddressAdapter2() {}

    // ---------------------------------------------------------------------------------------------
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Untyped entry point; casts to StoreAddress and throws for any other type.
        this.write(writer, customScalarAdapters, (StoreAddress) value);
    }

    @Override
    public StoreAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");

        // Null here means the key has not been seen yet, and the checks after the loop depend on
        // that.
        String city           = null;
        String postalCode     = null;
        String postalCodeExt  = null;
        String stateProvince  = null;
        String streetAddress1 = null;
        String streetAddress2 = null;
        while (true) {
            switch (reader.selectName(FIELD_NAMES)) {
                // Reads with the non-nullable StringAdapter, so a JSON null here cannot produce a
                // valid address: it fails either in the reader or at the checks below.
                case 0: city           = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 1: postalCode     = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 2: postalCodeExt  = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 3: stateProvince  = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 4: streetAddress1 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
                case 5: streetAddress2 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters); continue;
            }

            // Throws when a key never appeared and its variable is still null; an object without
            // postalCodeExt, for example, fails here after the other five were read.
            Intrinsics.checkNotNull(city);
            Intrinsics.checkNotNull(postalCode);
            Intrinsics.checkNotNull(postalCodeExt);
            Intrinsics.checkNotNull(stateProvince);
            Intrinsics.checkNotNull(streetAddress1);
            Intrinsics.checkNotNull(streetAddress2);

            // The constructor repeats the null checks, so every address returned holds six
            // strings.
            return new StoreAddress(city, postalCode, postalCodeExt, stateProvince, streetAddress1, streetAddress2);
        }
    }

    // ---------------------------------------------------------------------------------------------
    public void write(JsonWriter writer, CustomScalarAdapters customScalarAdapters, StoreAddress value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        // Writes names only, with no enclosing braces, so the caller must already have begun the
        // object.
        writer.name("city");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getCity());
        writer.name("postalCode");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getPostalCode());
        writer.name("postalCodeExt");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getPostalCodeExt());
        writer.name("stateProvince");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStateProvince());
        writer.name("streetAddress1");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress1());
        writer.name("streetAddress2");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getStreetAddress2());
    }
}
