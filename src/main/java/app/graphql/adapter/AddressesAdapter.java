/*
 * Reads and writes the result object of the add-address mutation. fromJson loops over the object's
 * keys and fills whichever of the two lists it meets, in any order, while toJson always writes
 * both keys, null or not. Saved addresses go through AddedAddressAdapter and suggestions through
 * AddCustomerAddressPayloadAdapter. Both use the same four-layer chain: nullable list, list,
 * nullable element and buffered object.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.ValidateAddCustomerAddressMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

/**
 * Maps the addCustomerAddress result: the saved addresses and the suggested addresses. Both lists,
 * and their elements, may be null. Elements are buffered (true) because their adapters rewind.
 */
public final class AddressesAdapter implements Adapter<ValidateAddCustomerAddressMutation.AddCustomerAddress> {

    public static final AddressesAdapter INSTANCE = new AddressesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("addresses", "suggestedAddresses");

    private AddressesAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.AddCustomerAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Both start null, so a key absent from the response yields a null list rather than an
        // empty one.
        List addresses = null;
        List suggestedAddresses = null;
        while (true) {
            int selectName = reader.selectName(FIELD_NAMES);
            // Example: {"suggestedAddresses": null, "addresses": [null, {...}]} gives addresses
            // with two entries, the first null, and suggestedAddresses null.
            if (selectName == 0) {
                addresses = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddedAddressAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
            } else if (selectName == 1) {
                suggestedAddresses = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddCustomerAddressPayloadAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
            } else {
                // Reached once selectName finds no further known key, which happens at the end of
                // the object; unknown keys are skipped inside selectName.
                return new ValidateAddCustomerAddressMutation.AddCustomerAddress(addresses, suggestedAddresses);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.AddCustomerAddress value) throws IOException {
        // The chain built here must match the one in fromJson, or the written JSON will not read
        // back into the same shape.
        writer.name("addresses");
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddedAddressAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getAddresses());
        writer.name("suggestedAddresses");
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddCustomerAddressPayloadAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getSuggestedAddresses());
    }
}
