/*
 * Reads and writes one address entry of the AddCustomerAddress result. It pairs the entry's
 * "__typename" with a FullCustomerAddress fragment parsed from the same JSON object. fromJson
 * passes over the object twice: once for the type name, then, after rewinding, through
 * FullCustomerAddressAdapter. This is why AddressListAdapter wraps it in a buffered ObjectAdapter.
 * toJson writes the type name followed by the fragment's fields into one object.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.AddCustomerAddressMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddressTypeAdapter implements Adapter {
    public static final AddressTypeAdapter INSTANCE = new AddressTypeAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("__typename");

    private AddressTypeAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.Address2) value);
    }

    @Override public AddCustomerAddressMutation.Address2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String typename = null;
        // Only "__typename" is matched. The loop ends when selectName finds no further listed key,
        // which leaves the reader part-way through the object.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);}
        // let the fragment adapter read the same object from its start
        reader.rewind();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // The type name is required. If the key never appeared, this throws, but only after the
        // fragment has already been read.
        Intrinsics.checkNotNull(typename);
        return new AddCustomerAddressMutation.Address2(typename, fullCustomerAddress);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddCustomerAddressMutation.Address2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // The fragment adapter writes into the same open object, so its fields follow "__typename"
        // as siblings, not under a key of their own.
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
