/*
 * Serializes the variables of ValidateAddCustomerAddressMutation as one "address" object, whose
 * fields are written by the same-named AddressInputAdapter in package app.graphql.adapters. The
 * type is input-only, so reading is rejected.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.ValidateAddCustomerAddressMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class AddressInputAdapter implements Adapter<ValidateAddCustomerAddressMutation> {

    public static final AddressInputAdapter INSTANCE = new AddressInputAdapter();

    private AddressInputAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        // Variables only go out to the server, so any attempt to parse them fails at once.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation value) throws IOException {
        writer.name("address");
        // The name is fully qualified because this class has the same simple name, and the
        // unqualified name would resolve to this class instead.
        new ObjectAdapter<>(app.graphql.adapters.AddressInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getAddress());
    }
}
