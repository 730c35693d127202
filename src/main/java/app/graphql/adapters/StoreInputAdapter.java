package app.graphql.adapters;

import app.graphql.input.PreferredStoreInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes one element of the preferred-store list built by PreferredStoresInputAdapter.
 */
public final class StoreInputAdapter implements Adapter<PreferredStoreInput> {
    public static final StoreInputAdapter INSTANCE = new StoreInputAdapter();

    private StoreInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, PreferredStoreInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        jsonWriter.r1("storeNumber");
        Adapters.a.toJson(jsonWriter, adapters, value.getStoreNumber());
        // priorityOrder uses a different adapter from storeNumber. Both keys are always written.
        jsonWriter.r1("priorityOrder");
        Adapters.e.toJson(jsonWriter, adapters, value.getPriorityOrder());
    }

    @Override
    public PreferredStoreInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
