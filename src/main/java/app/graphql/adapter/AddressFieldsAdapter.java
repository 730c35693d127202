package app.graphql.adapter;

import app.graphql.operations.PreferredStoresQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Store address with six string fields, read and written in FIELD_NAMES order.
 */
public final class AddressFieldsAdapter implements Adapter<PreferredStoresQuery.Address2> {

    public static final AddressFieldsAdapter INSTANCE = new AddressFieldsAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.o(new String[]{"streetAddress1", "streetAddress2", "city", "stateProvince", "postalCode", "postalCodeExt"});

    private AddressFieldsAdapter() {
    }

    @Override
    public PreferredStoresQuery.Address2 b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        while (true) {
            // Cases 0 to 5 map to streetAddress1 through postalCodeExt, in that order. A repeated
            // key keeps its last value.
            switch (reader.c1(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 1:
                    str2 = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 3:
                    str4 = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 4:
                    str5 = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 5:
                    str6 = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                default:
                    // All six values pass through Intrinsics.c, including streetAddress2 and
                    // postalCodeExt. The other adapters here check at most their first field.
                    Intrinsics.c(str);
                    Intrinsics.c(str2);
                    Intrinsics.c(str3);
                    Intrinsics.c(str4);
                    Intrinsics.c(str5);
                    Intrinsics.c(str6);
                    return new PreferredStoresQuery.Address2(str, str2, str3, str4, str5, str6);
            }
        }
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.Address2 value) {
        writer.r1("streetAddress1");
        // One adapter instance is reused for all six fields, matching the read side, where every
        // case also uses Adapters.a.
        Adapter<String> adapter = Adapters.a;
        adapter.a(writer, customScalarAdapters, value.getStreetAddress1());
        writer.r1("streetAddress2");
        adapter.a(writer, customScalarAdapters, value.getStreetAddress2());
        writer.r1("city");
        adapter.a(writer, customScalarAdapters, value.getCity());
        writer.r1("stateProvince");
        adapter.a(writer, customScalarAdapters, value.getStateProvince());
        writer.r1("postalCode");
        adapter.a(writer, customScalarAdapters, value.getPostalCode());
        writer.r1("postalCodeExt");
        adapter.a(writer, customScalarAdapters, value.getPostalCodeExt());
    }
}
