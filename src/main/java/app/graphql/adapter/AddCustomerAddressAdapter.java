/*
 * Reads and writes the data object returned by AddCustomerAddressMutation. It has one key,
 * "addCustomerAddress", whose object goes to AddressListAdapter. That adapter reads the
 * "addresses" list and hands each entry to AddressTypeAdapter. The payload is nullable at this
 * level, so a JSON null or a missing key both give Data with a null field.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.AddCustomerAddressMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddCustomerAddressAdapter implements Adapter {
    public static final AddCustomerAddressAdapter INSTANCE = new AddCustomerAddressAdapter();

    /**
     * Single-key list for selectName, so a match can only return index 0.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("addCustomerAddress");

    private AddCustomerAddressAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.Data) value);
    }

    @Override public AddCustomerAddressMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        AddCustomerAddressMutation.AddCustomerAddressData addCustomerAddress = null;
        // The ObjectAdapter is unbuffered (false) because AddressListAdapter reads straight
        // through without rewinding. A repeated key overwrites the earlier value.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addCustomerAddress = (AddCustomerAddressMutation.AddCustomerAddressData) new NullableAdapter<>(new ObjectAdapter<>(AddressListAdapter.INSTANCE, false)).fromJson(reader,customScalarAdapters);}
        return new AddCustomerAddressMutation.Data(addCustomerAddress);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
            AddCustomerAddressMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Emits the name and then the value with no surrounding braces, so the caller must be
        // inside an open JSON object.
        writer.name("addCustomerAddress");
        new NullableAdapter<>(new ObjectAdapter<>(AddressListAdapter.INSTANCE, false)).toJson(writer,customScalarAdapters,value.getAddCustomerAddress());
    }
}
