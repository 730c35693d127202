/*
 * Reads and writes an order's billing address, which holds the "__typename" string plus a
 * CustomerOrderAddressFragment taken from the same JSON object. fromJson first scans for
 * __typename, then rewinds the reader so that CustomerOrderAddressFragmentAdapter reads the object
 * again from its start. This only works because OrderDetailsAdapter wraps this adapter in a
 * buffered ObjectAdapter, which supplies a reader that supports rewind.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Fragment;

import app.data.fragment.CustomerOrderAddressFragment;
import app.data.fragment.CustomerOrderAddressFragmentAdapter;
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

public final class BillingAddressAdapter implements Adapter<GetCustomerOrderDetailsQuery.BillingAddress> {
    public static final BillingAddressAdapter INSTANCE = new BillingAddressAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    private BillingAddressAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.BillingAddress fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // The non-null string adapter is used because the type name is required for this
                // object.
                str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            } else {
                // Read the same object again as the fragment
                reader.rewind();
                // During the first pass selectName skipped every field other than __typename. The
                // fragment adapter reads those fields here instead.
                CustomerOrderAddressFragment fromJson = CustomerOrderAddressFragmentAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
                // Throws if the object had no __typename field, so a BillingAddress is never built
                // without its type name.
                Intrinsics.checkNotNull(str);
                return new GetCustomerOrderDetailsQuery.BillingAddress(str, fromJson);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.BillingAddress value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // No field name is written first. The fragment adapter adds its fields into the same
        // object, right after __typename.
        CustomerOrderAddressFragmentAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getCustomerOrderAddressFragment());
    }
}
