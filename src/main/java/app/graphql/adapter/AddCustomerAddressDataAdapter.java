/*
 * Converts the top-level data of ValidateAddCustomerAddressMutation, a single nullable
 * addCustomerAddress object. AddressesAdapter supplies the object's fields and ObjectAdapter its
 * braces, and the read and write sides use the same adapter chain.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.ValidateAddCustomerAddressMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class AddCustomerAddressDataAdapter implements Adapter<ValidateAddCustomerAddressMutation.Data> {

    public static final AddCustomerAddressDataAdapter INSTANCE = new AddCustomerAddressDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("addCustomerAddress");

    private AddCustomerAddressDataAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        ValidateAddCustomerAddressMutation.AddCustomerAddress addCustomerAddress = null;
        // Only index 0, the single listed name, keeps the loop going. A repeated key replaces the
        // earlier object.
        while (reader.selectName(FIELD_NAMES) == 0) {
            addCustomerAddress = (ValidateAddCustomerAddressMutation.AddCustomerAddress) new NullableAdapter<>(new ObjectAdapter<>(AddressesAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // If the key is absent or its value is JSON null, the result is a Data whose
        // addCustomerAddress is null.
        return new ValidateAddCustomerAddressMutation.Data(addCustomerAddress);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.Data value) throws IOException {
        writer.name("addCustomerAddress");
        // The name is always written, so a null value comes out as "addCustomerAddress": null
        // rather than as an omitted key.
        new NullableAdapter<>(new ObjectAdapter<>(AddressesAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAddCustomerAddress());
    }
}
