package app.graphql.adapter;

import app.graphql.operations.PreferredStoreQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Reads and writes a PreferredStore object by field name. There is one shared instance because the
 * constructor is private.
 */
public final class PreferredStoreAdapter implements Adapter {
    public static final PreferredStoreAdapter INSTANCE = new PreferredStoreAdapter();

    /**
     * Each name's position here is the case number fromJson switches on. Inserting or reordering a
     * name shifts every case after it.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.o(new String[]{"storeNumber", "priorityOrder", "storeName", "banner", "address"});

    private PreferredStoreAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        // Casts to PreferredStore, so a value of any other type throws ClassCastException.
        toJson(writer, customScalarAdapters, (PreferredStoreQuery.PreferredStore) value);
    }

    @Override public PreferredStoreQuery.PreferredStore fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Long priorityOrder = null;
        String storeName = null;
        String banner = null;
        PreferredStoreQuery.Address2 address = null;
        String storeNumber = null;
        while (true){
            switch (reader.selectName(RESPONSE_FIELDS)){
                case 0: storeNumber = (String)Adapters.a.fromJson(reader,customScalarAdapters); break;
                case 1: priorityOrder = (Long)Adapters.e.fromJson(reader,customScalarAdapters); break;
                case 2: storeName = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                case 3: banner = (String)Adapters.i.fromJson(reader,customScalarAdapters); break;
                case 4: address = (PreferredStoreQuery.Address2) Adapters.b(Adapters.d(AddressFieldsAdapter.INSTANCE,false,1,null)).fromJson(reader,customScalarAdapters); break;
                // Any result outside 0 to 4 ends the object. storeNumber and priorityOrder are
                // required and checked for null here. The other three may stay null when absent.
                default: Intrinsics.checkNotNull(storeNumber);
                    Intrinsics.checkNotNull(priorityOrder);
                    return new PreferredStoreQuery.PreferredStore(storeNumber,priorityOrder.longValue(),storeName,banner,address);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoreQuery.PreferredStore value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("storeNumber");
        Adapters.a.toJson(writer,customScalarAdapters,value.getStoreNumber());
        writer.r1("priorityOrder");
        Adapters.e.toJson(writer,customScalarAdapters,value.getPriorityOrder());
        writer.r1("storeName");
        Adapters.i.toJson(writer,customScalarAdapters,value.getStoreName());
        writer.r1("banner");
        Adapters.i.toJson(writer,customScalarAdapters,value.getBanner());
        writer.r1("address");
        Adapters.b(Adapters.d(AddressFieldsAdapter.INSTANCE,false,1,null)).toJson(writer,customScalarAdapters,value.getAddress());
    }
}
