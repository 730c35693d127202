/*
 * Reads and writes one entry of the updated address list: the "__typename" string plus a
 * FullCustomerAddress read from the same JSON object. The first pass collects __typename. The
 * reader is then rewound and FullCustomerAddressAdapter parses the whole object again.
 * AddressesAdapter2 wraps each element in a buffered ObjectAdapter, and that is what makes the
 * rewind possible.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Fragment;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation2;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CustomerAddressAdapter implements Adapter<UpdateCustomerAddressesMutation2.Address2> {
    public static final CustomerAddressAdapter INSTANCE = new CustomerAddressAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    private CustomerAddressAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public UpdateCustomerAddressesMutation2.Address2 fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // Required string: a JSON null here is not turned into null the way the nullable
                // adapters used elsewhere would handle it.
                str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            } else {
                // Read the same object again as the fragment
                reader.rewind();
                // Only __typename is listed in RESPONSE_NAMES, so the address fields were skipped
                // in the first pass and are parsed here from the rewound reader.
                FullCustomerAddress fromJson = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
                // Throws when __typename was missing, rather than building an Address2 with a null
                // type name.
                Intrinsics.checkNotNull(str);
                return new UpdateCustomerAddressesMutation2.Address2(str, fromJson);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull UpdateCustomerAddressesMutation2.Address2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // The fragment's fields go into the same object as __typename, so the written JSON has one
        // flat object with no nested fragment key.
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
