/*
 * Converts one saved address from the add-address mutation result between JSON and
 * ValidateAddCustomerAddressMutation.Address. fromJson reads the same object twice. The first pass
 * picks out __typename; then rewind returns to the start and FullCustomerAddressAdapter reads the
 * fragment's fields. The reader must therefore support rewind, which AddressesAdapter provides by
 * wrapping this adapter in a buffered ObjectAdapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.ValidateAddCustomerAddressMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a saved address as its __typename plus the FullCustomerAddress fragment taken from the
 * same JSON object.
 */
public final class AddedAddressAdapter implements Adapter<ValidateAddCustomerAddressMutation.Address> {

    /**
     * Stateless shared instance, reused by AddressesAdapter for every element of the addresses
     * list.
     */
    public static final AddedAddressAdapter INSTANCE = new AddedAddressAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("__typename");

    private AddedAddressAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.Address fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // selectName returns 0 only for __typename, and any other result ends the scan; a repeated
        // key keeps the last value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.rewind();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // __typename is required: if the object lacked it, str is still null and this throws
        // NullPointerException.
        Intrinsics.checkNotNull(str);
        return new ValidateAddCustomerAddressMutation.Address(str, fullCustomerAddress);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.Address value) throws IOException {
        // No beginObject here, because the enclosing ObjectAdapter opens and closes the object;
        // the fragment's fields are written into it after __typename.
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
