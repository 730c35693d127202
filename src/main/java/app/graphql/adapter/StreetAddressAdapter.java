package app.graphql.adapter;

import app.graphql.operations.RewardDetailsQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Maps a reward location's address. All six fields are required when reading.
 */
public final class StreetAddressAdapter implements Adapter {
    public static final StreetAddressAdapter INSTANCE = new StreetAddressAdapter();

    /**
     * Each name's index is its case number in fromJson, from 0 for streetAddress1 up to 5 for
     * postalCodeExt. Changing the order means renumbering the cases.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.o(new String[]{"streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "postalCodeExt"});

    private StreetAddressAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.LocationAddress) value);
    }

    @Override public RewardDetailsQuery.LocationAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String streetAddress1 = null;
        String streetAddress2 = null;
        String city = null;
        String stateProvince = null;
        String postalCode = null;
        String postalCodeExt = null;
        while(true){
            // A repeated field overwrites its earlier value, and any result outside 0 to 5 ends
            // the object.
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: streetAddress1 = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 1: streetAddress2 = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 2: city = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 3: stateProvince = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 4: postalCode = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 5: postalCodeExt = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                // Every field, streetAddress2 and postalCodeExt included, must be non-null. A
                // response lacking any one fails here instead of building a partial address.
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

    /**
     * Writes the six fields in RESPONSE_FIELDS order.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.LocationAddress value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("streetAddress1");
        Adapters.a.toJson(writer,customScalarAdapters,value.getStreetAddress1());
        writer.r1("streetAddress2");
        Adapters.a.toJson(writer,customScalarAdapters,value.getStreetAddress2());
        writer.r1("city");
        Adapters.a.toJson(writer,customScalarAdapters,value.getCity());
        writer.r1("stateProvince");
        Adapters.a.toJson(writer,customScalarAdapters,value.getStateProvince());
        writer.r1("postalCode");
        Adapters.a.toJson(writer,customScalarAdapters,value.getPostalCode());
        writer.r1("postalCodeExt");
        Adapters.a.toJson(writer,customScalarAdapters,value.getPostalCodeExt());
    }
}
