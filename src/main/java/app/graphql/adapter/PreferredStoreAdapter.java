/*
 * Reads and writes one preferred store of PreferredStoresQuery. It has a required store number
 * string and a required priority order number, an optional name and banner, and an optional
 * address object. The address goes to AddressFieldsAdapter through an unbuffered ObjectAdapter.
 * fromJson accepts keys in any order and insists on the first two, while toJson writes all five in
 * list order.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.PreferredStoresQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class PreferredStoreAdapter implements Adapter {
    public static final PreferredStoreAdapter INSTANCE = new PreferredStoreAdapter();

    /**
     * The indices here are the switch cases in fromJson. The locals below are declared in a
     * different order, which is harmless because only these indices choose the branch.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf(new String[]{"storeNumber", "priorityOrder", "storeName", "banner", "address"});

    private PreferredStoreAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (PreferredStoresQuery.PreferredStore) value);
    }

    @Override public PreferredStoresQuery.PreferredStore fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Boxed, so a priorityOrder that never arrived is still null when checked, before it is
        // unboxed.
        Long priorityOrder = null;
        String storeName = null;
        String banner = null;
        PreferredStoresQuery.Address2 address = null;
        String storeNumber = null;
        // Example: {"priorityOrder":2,"storeNumber":"17"} runs case 1 storing 2L, case 0 storing
        // "17", then default. This gives a store with priority 2 and a null name, banner and
        // address.
        while (true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: storeNumber = (String)Adapters.StringAdapter.fromJson(reader,customScalarAdapters); break;
                case 1: priorityOrder = (Long)Adapters.LongAdapter.fromJson(reader,customScalarAdapters); break;
                case 2: storeName = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                case 3: banner = (String)Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters); break;
                // A JSON null or missing address leaves this null. Otherwise ObjectAdapter opens
                // the object and AddressFieldsAdapter reads its fields.
                case 4: address = (PreferredStoresQuery.Address2) new NullableAdapter<>(new ObjectAdapter<>(AddressFieldsAdapter.INSTANCE, false)).fromJson(reader,customScalarAdapters); break;
                // Both required fields are checked here. priorityOrder must pass before
                // longValue() unboxes it, so a missing key throws at the check.
                default: Intrinsics.checkNotNull(storeNumber);
                    Intrinsics.checkNotNull(priorityOrder);
                    return new PreferredStoresQuery.PreferredStore(storeNumber,priorityOrder.longValue(),storeName,banner,address);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.PreferredStore value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("storeNumber");
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.getStoreNumber());
        writer.name("priorityOrder");
        Adapters.LongAdapter.toJson(writer,customScalarAdapters,value.getPriorityOrder());
        writer.name("storeName");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getStoreName());
        writer.name("banner");
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getBanner());
        writer.name("address");
        // A null address is written as JSON null. A present one gets braces from ObjectAdapter
        // around AddressFieldsAdapter's fields.
        new NullableAdapter<>(new ObjectAdapter<>(AddressFieldsAdapter.INSTANCE, false)).toJson(writer,customScalarAdapters,value.getAddress());
    }
}
