/*
 * Serializes one preferred store as two required pairs: storeNumber as a string and priorityOrder
 * as a JSON number. It writes pairs only; the ObjectAdapter in PreferredStoresInputAdapter opens
 * and closes the object around each store in its list. fromJson always throws, as input types are
 * written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import app.graphql.input.PreferredStoreInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class StoreInputAdapter implements Adapter<PreferredStoreInput> {
    public static final StoreInputAdapter INSTANCE = new StoreInputAdapter();

    private StoreInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, PreferredStoreInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("storeNumber");
        // The store number is sent as a string even when it looks numeric, while the priority goes
        // through the long adapter, so store "0042" with priority 2 becomes
        // "storeNumber":"0042","priorityOrder":2.
        Adapters.StringAdapter.toJson(jsonWriter, adapters, value.getStoreNumber());
        jsonWriter.name("priorityOrder");
        Adapters.LongAdapter.toJson(jsonWriter, adapters, value.getPriorityOrder());
    }

    @Override
    public PreferredStoreInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
