/*
 * Maps the customer-addresses query result to and from JSON in two layers. The outer adapter reads
 * the single customerAddresses key into a nullable list of nullable entries, and each entry goes
 * through the nested CustomerAddress adapter inside a buffered ObjectAdapter. CustomerAddress
 * reads __typename, rewinds the buffered object and lets FullCustomerAddressAdapter read it again
 * as the fragment, so both passes see the same fields.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.CustomerAddressesQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps CustomerAddressesQuery.CustomerAddressesData, a customerAddresses list whose entries may be
 * null. Each entry is read by the nested CustomerAddress adapter.
 */
public final class CustomerAddressesAdapter implements Adapter<CustomerAddressesQuery.CustomerAddressesData> {
    public static final CustomerAddressesAdapter INSTANCE = new CustomerAddressesAdapter();
    /**
     * There is only one key, so the loop in fromJson runs while selectName returns 0 and stops on
     * anything else.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("customerAddresses");

    private CustomerAddressesAdapter() {
    }

    @Override
    public CustomerAddressesQuery.CustomerAddressesData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null if customerAddresses is absent; a repeated key replaces the earlier list.
        List list = null;
        // Each entry object is buffered (true) because the CustomerAddress adapter rewinds it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(CustomerAddress.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
        }
        // Example: {"customerAddresses": [null]} gives a one-element list holding null, while {}
        // gives a null list.
        return new CustomerAddressesQuery.CustomerAddressesData(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CustomerAddressesQuery.CustomerAddressesData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("customerAddresses");
        // Uses the same adapter chain as fromJson, so the output reads back into the same nesting.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(CustomerAddress.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getCustomerAddresses());
    }

    /**
     * One address: __typename plus the FullCustomerAddress fragment read from the same object.
     */
    public static final class CustomerAddress implements Adapter<CustomerAddressesQuery.CustomerAddress> {
        /**
         * Stateless shared instance used for every element of the list.
         */
        public static final CustomerAddress INSTANCE = new CustomerAddress();
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

        private CustomerAddress() {
        }

        @Override
        public CustomerAddressesQuery.CustomerAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            // Null until the __typename key is read; the fragment pass below does not set it.
            String typename = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
            // Read the same object again as the fragment
            reader.rewind();
            // For this rewind to work, the reader must be the buffered one that the enclosing
            // ObjectAdapter supplies.
            FullCustomerAddress fullCustomerAddress = (FullCustomerAddress) FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
            // Throws NullPointerException when the object had no __typename, since the type
            // requires one.
            Intrinsics.checkNotNull(typename);
            return new CustomerAddressesQuery.CustomerAddress(typename, fullCustomerAddress);
        }

        /**
         * Called from ObjectAdapter, which has already begun the object and ends it after the
         * fragment's fields are written.
         */
        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, CustomerAddressesQuery.CustomerAddress value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            writer.name("__typename");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
            // The fragment's fields follow __typename in the same object.
            FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
        }
    }
}
