/*
 * Converts one loyalty partner entry of LoyaltyPartnersQuery, made of a required name, an optional
 * clientId and redirectUrl, and an optional numeric pointsMultiplier. Fields are gathered by name
 * in any order, and the partner is built when the object ends. Writing emits all four names in a
 * fixed order, including any null values.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;

import app.graphql.operations.LoyaltyPartnersQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class ClientInfoAdapter implements Adapter<LoyaltyPartnersQuery.LoyaltyPartner2> {

    public static final ClientInfoAdapter INSTANCE = new ClientInfoAdapter();

    /**
     * The index positions match the switch cases and the constructor's argument order.
     */
    private static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{"name", "clientId", "redirectUrl", "pointsMultiplier"});

    private ClientInfoAdapter() {
    }

    @Override
    public LoyaltyPartnersQuery.LoyaltyPartner2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        String str2 = null;
        String str3 = null;
        Double doubleValue = null;
        while (true) {
            // A repeated key overwrites the value read earlier for that field.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // clientId and redirectUrl accept JSON null, and they stay null when absent.
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    // A JSON number such as 1.5 becomes the Double 1.5. A null value or a missing
                    // key leaves doubleValue null.
                    doubleValue = (Double) new NullableAdapter<>(Adapters.DoubleAdapter).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Only name is required, so an object without it throws NullPointerException.
                    // For example, {"clientId": null} fails here, while {"name": "A"} gives a
                    // partner whose other three fields are null.
                    Intrinsics.checkNotNull(str);
                    return new LoyaltyPartnersQuery.LoyaltyPartner2(str, str2, str3, doubleValue);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyPartnersQuery.LoyaltyPartner2 value) throws IOException {
        writer.name("name");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getName());
        writer.name("clientId");
        // Nullable fields are written as JSON null rather than left out.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getClientId());
        writer.name("redirectUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getRedirectUrl());
        writer.name("pointsMultiplier");
        // pointsMultiplier uses the same wrapped Adapters.DoubleAdapter chain as on read, and the two must
        // change together.
        new NullableAdapter<>(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.getPointsMultiplier());
    }
}
