package app.graphql.adapter;

import app.graphql.input.AddressInputTypeAdapter;
import app.graphql.operations.ValidateAddCustomerAddressMutation;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Write-only adapter for the mutation's variables. It emits the address field, and any read fails.
 */
public final class AddressInputAdapter implements Adapter<ValidateAddCustomerAddressMutation> {

    public static final AddressInputAdapter INSTANCE = new AddressInputAdapter();

    private AddressInputAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        // Reading always throws, because this type only appears in input position.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation value) {
        writer.r1("address");
        Adapters.d(AddressInputTypeAdapter.INSTANCE, false, 1, null).a(writer, customScalarAdapters, value.getAddress());
    }
}
