/*
 * Builds an order's pickup store address by reading the same JSON object twice. The first pass
 * reads the required "__typename"; after a rewind, StoreAddressFragmentAdapter reads the fragment
 * fields. toJson mirrors this by writing "__typename" followed by whatever the fragment adapter
 * writes into the same object. The fragment's fields therefore sit beside the type name rather
 * than in a nested object.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.StoreAddressFragment;
import app.data.fragment.StoreAddressFragmentAdapter;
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

/**
 * Pickup store address built from "__typename" plus the StoreAddressFragment fields, read from one
 * JSON object. Needs a buffered reader (obj(..., true)), because it rewinds.
 */
public final class StoreFragmentAdapter implements Adapter<GetCustomerOrderDetailsQuery.StoreAddress> {
    public static final StoreFragmentAdapter INSTANCE = new StoreFragmentAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    private StoreFragmentAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.StoreAddress fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        // The loop stops at the first result other than 0, after it has moved past the fields it
        // read. That is why the fragment adapter needs the rewind below to start from the object's
        // beginning.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Read the same object again as the fragment
        reader.rewind();
        StoreAddressFragment fromJson = StoreAddressFragmentAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // A missing "__typename" leaves str null and makes this check throw, after the fragment
        // has already been read.
        Intrinsics.checkNotNull(str);
        return new GetCustomerOrderDetailsQuery.StoreAddress(str, fromJson);
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.StoreAddress value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // No name is written for the fragment; its fields go into the current object.
        StoreAddressFragmentAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getStoreAddressFragment());
    }
}
