package app.graphql.adapter;

import app.graphql.operations.LoyaltyPartnersQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Maps a loyalty partner's name, clientId, redirectUrl and pointsMultiplier into LoyaltyPartner2.
 */
public final class ClientInfoAdapter implements Adapter<LoyaltyPartnersQuery.LoyaltyPartner2> {

    public static final ClientInfoAdapter INSTANCE = new ClientInfoAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.o(new String[]{"name", "clientId", "redirectUrl", "pointsMultiplier"});

    private ClientInfoAdapter() {
    }

    @Override
    public LoyaltyPartnersQuery.LoyaltyPartner2 b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        String str2 = null;
        String str3 = null;
        Double doubleValue = null;
        while (true) {
            // Case numbers follow the order of FIELD_NAMES. A field seen twice keeps its last
            // value, and a field never seen stays null.
            switch (reader.c1(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 1:
                    str2 = (String) Adapters.i.b(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.i.b(reader, customScalarAdapters);
                    continue;
                case 3:
                    doubleValue = (Double) Adapters.b(Adapters.c).b(reader, customScalarAdapters);
                    continue;
                default:
                    // Only name passes through Intrinsics.c, so clientId, redirectUrl and
                    // pointsMultiplier may reach the constructor as null.
                    Intrinsics.c(str);
                    return new LoyaltyPartnersQuery.LoyaltyPartner2(str, str2, str3, doubleValue);
            }
        }
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyPartnersQuery.LoyaltyPartner2 value) {
        writer.r1("name");
        Adapters.a.a(writer, customScalarAdapters, value.getName());
        writer.r1("clientId");
        Adapters.i.a(writer, customScalarAdapters, value.getClientId());
        writer.r1("redirectUrl");
        Adapters.i.a(writer, customScalarAdapters, value.getRedirectUrl());
        writer.r1("pointsMultiplier");
        // pointsMultiplier uses the same wrapped Adapters.c chain as on read, and the two must
        // change together.
        Adapters.b(Adapters.c).a(writer, customScalarAdapters, value.getPointsMultiplier());
    }
}
