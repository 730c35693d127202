/*
 * Reads and writes the location address of RewardDetailsQuery: six string keys, from the two
 * street lines through the postal code extension. All six are read with the non-null StringAdapter
 * and all six are checked in the default branch. Every key must therefore be present for fromJson
 * to return. toJson writes them back in the same fixed order.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.RewardDetailsQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class StreetAddressAdapter implements Adapter {
    public static final StreetAddressAdapter INSTANCE = new StreetAddressAdapter();

    /**
     * Positions 0 to 5 are the switch cases in fromJson. Reordering this list without the cases
     * would store values in the wrong fields.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "postalCodeExt"});

    private StreetAddressAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.LocationAddress) value);
    }

    @Override public RewardDetailsQuery.LocationAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // The locals begin as null so the checks in default can detect keys that never arrived.
        String streetAddress1 = null;
        String streetAddress2 = null;
        String city = null;
        String stateProvince = null;
        String postalCode = null;
        String postalCodeExt = null;
        while(true){
            // Each matched key fills its local by index, for example city at 2 and postalCode at
            // 4, in whatever order the keys arrive. If, say, streetAddress2 never appears, its
            // local stays null and default throws on its check instead of building the address.
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: streetAddress1 = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 1: streetAddress2 = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 2: city = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 3: stateProvince = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 4: postalCode = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 5: postalCodeExt = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                // Runs once no listed key remains. All six values are required, and the first
                // missing one, in the order checked, throws before the constructor is called.
                default: Intrinsics.checkNotNull(streetAddress1);
                    Intrinsics.checkNotNull(streetAddress2);
                    Intrinsics.checkNotNull(city);
                    Intrinsics.checkNotNull(stateProvince);
                    Intrinsics.checkNotNull(postalCode);
                    Intrinsics.checkNotNull(postalCodeExt);
                    return new RewardDetailsQuery.LocationAddress(streetAddress1,streetAddress2,city,stateProvince,postalCode,postalCodeExt);
            }
        }

    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.LocationAddress value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Fields are written without braces. The caller, typically an ObjectAdapter, opens and
        // closes the object.
        writer.name("streetAddress1");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getStreetAddress1());
        writer.name("streetAddress2");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getStreetAddress2());
        writer.name("city");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getCity());
        writer.name("stateProvince");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getStateProvince());
        writer.name("postalCode");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getPostalCode());
        writer.name("postalCodeExt");
        // postalCodeExt is written last, matching its position at the end of RESPONSE_FIELDS.
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getPostalCodeExt());
    }
}
