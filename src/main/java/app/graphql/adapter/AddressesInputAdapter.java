package app.graphql.adapter;

import app.graphql.input.AddressInputTypeAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Write-only adapter for the mutation's addresses variable. Any read is rejected.
 */
public final class AddressesInputAdapter implements Adapter<UpdateCustomerAddressesMutation> {

    public static final AddressesInputAdapter INSTANCE = new AddressesInputAdapter();

    private AddressesInputAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation value) {
        writer.r1("addresses");
        // Each element of addresses is written with AddressInputTypeAdapter inside the list
        // wrapper.
        Adapters.a(Adapters.d(AddressInputTypeAdapter.INSTANCE, false, 1, null)).d(writer, customScalarAdapters, value.getAddresses());
    }
}
