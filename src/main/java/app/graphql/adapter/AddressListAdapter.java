/*
 * Reads and writes the AddCustomerAddressData object, which has one key, "addresses": a nullable
 * list whose elements may also be null. Each non-null element is read through AddressTypeAdapter
 * inside a buffered ObjectAdapter. The buffering is what lets AddressTypeAdapter rewind and read
 * the same element twice.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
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

public final class AddressListAdapter implements Adapter {
    public static final AddressListAdapter INSTANCE = new AddressListAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("addresses");

    private AddressListAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation.AddCustomerAddressData) value);
    }

    @Override public AddCustomerAddressMutation.AddCustomerAddressData fromJson(JsonReader reader,
            CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the key is missing or its value is JSON null. An empty JSON array gives
        // an empty list instead.
        java.util.List addresses = null;
        // Adapter nesting from outer to inner: nullable list, list, nullable element, buffered
        // object. For example, [null, {...}] yields a two-entry list holding null and then one
        // Address2.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addresses = (java.util.List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddressTypeAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);}
        return new AddCustomerAddressMutation.AddCustomerAddressData(addresses);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
            AddCustomerAddressMutation.AddCustomerAddressData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("addresses");
        // Uses the same nesting as reading, so the written output has the shape fromJson expects.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddressTypeAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getAddresses());
    }
}
