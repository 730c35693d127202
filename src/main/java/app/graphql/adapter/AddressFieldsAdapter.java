/*
 * Converts a store address in PreferredStoresQuery, made of six required string fields, between
 * JSON and PreferredStoresQuery.Address2. Reading collects fields by name, in any order, into
 * locals and checks all of them only when the object ends. Writing emits the six names in a fixed
 * order.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.PreferredStoresQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddressFieldsAdapter implements Adapter<PreferredStoresQuery.Address2> {

    public static final AddressFieldsAdapter INSTANCE = new AddressFieldsAdapter();

    /**
     * Indices 0 to 5 here match cases 0 to 5 in fromJson, so streetAddress1 lands in str and
     * postalCodeExt in str6. The constructor takes them in this same order.
     */
    private static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{"streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "postalCodeExt"});

    private AddressFieldsAdapter() {
    }

    @Override
    public PreferredStoresQuery.Address2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Each pass reads one value. A repeated name overwrites the earlier value: for example,
        // city "A" followed by city "B" keeps "B".
        while (true) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    str2 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    str4 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    str5 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    str6 = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                // Reached once selectName yields no listed name, which marks the end of the
                // object.
                default:
                    // All six fields are required, so a missing field leaves its local null and
                    // throws NullPointerException. The checks run in list order, so if both city
                    // and postalCode are absent, the error comes from the city check.
                    Intrinsics.checkNotNull(str);
                    Intrinsics.checkNotNull(str2);
                    Intrinsics.checkNotNull(str3);
                    Intrinsics.checkNotNull(str4);
                    Intrinsics.checkNotNull(str5);
                    Intrinsics.checkNotNull(str6);
                    // Arguments follow the list order. Since all six are strings, swapping two of
                    // them would mislabel the fields without any error.
                    return new PreferredStoresQuery.Address2(str, str2, str3, str4, str5, str6);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.Address2 value) throws IOException {
        writer.name("streetAddress1");
        // One adapter instance is reused for all six fields, matching the read side, where every
        // case also uses Adapters.StringAdapter.
        Adapter<String> adapter = Adapters.StringAdapter;
        adapter.toJson(writer, customScalarAdapters, value.getStreetAddress1());
        writer.name("streetAddress2");
        adapter.toJson(writer, customScalarAdapters, value.getStreetAddress2());
        writer.name("city");
        adapter.toJson(writer, customScalarAdapters, value.getCity());
        writer.name("stateProvince");
        adapter.toJson(writer, customScalarAdapters, value.getStateProvince());
        writer.name("postalCode");
        adapter.toJson(writer, customScalarAdapters, value.getPostalCode());
        writer.name("postalCodeExt");
        // There are no null checks on write: each getter's value is passed straight to the
        // non-nullable string adapter.
        adapter.toJson(writer, customScalarAdapters, value.getPostalCodeExt());
    }
}
