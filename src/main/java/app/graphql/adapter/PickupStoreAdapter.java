/*
 * Parses and writes the pickup store details: a nullable "description" string and a nullable
 * "storeAddress" object. The object is delegated to StoreFragmentAdapter through a buffered
 * ObjectAdapter. OrderDetailsAdapter calls this adapter for the "pickupStoreDetails" field. Both
 * fields may be absent or null, so an empty JSON object still yields a PickupStoreDetails with two
 * nulls.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PickupStoreAdapter implements Adapter<GetCustomerOrderDetailsQuery.PickupStoreDetails> {
    public static final PickupStoreAdapter INSTANCE = new PickupStoreAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("description", "storeAddress");

    private PickupStoreAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.PickupStoreDetails fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        GetCustomerOrderDetailsQuery.StoreAddress storeAddress = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            // Index 0 is description and index 1 is storeAddress. Any other result from selectName
            // means no listed name is left, and the branch in the middle returns.
            if (selectName == 0) {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                // Returning here ends the loop. Whatever was read so far is kept, and unread
                // fields stay null.
                return new GetCustomerOrderDetailsQuery.PickupStoreDetails(str, storeAddress);
            } else {
                // Buffered, so StoreFragmentAdapter receives a reader over the whole store address
                // object held in memory. A JSON null gives a null storeAddress.
                storeAddress = (GetCustomerOrderDetailsQuery.StoreAddress) new NullableAdapter<>(new ObjectAdapter<>(StoreFragmentAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.PickupStoreDetails value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("storeAddress");
        // Must use the same buffered chain as fromJson, so the written address reads back the same
        // way.
        new NullableAdapter<>(new ObjectAdapter<>(StoreFragmentAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getStoreAddress());
    }
}
