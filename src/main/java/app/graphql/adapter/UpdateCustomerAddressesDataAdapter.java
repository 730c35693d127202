package app.graphql.adapter;

import app.graphql.operations.UpdateCustomerAddressesMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Top-level Data for UpdateCustomerAddressesMutation, holding the object read by
 * SuggestedAddressesAdapter.
 */
public final class UpdateCustomerAddressesDataAdapter implements Adapter<UpdateCustomerAddressesMutation.Data> {

    public static final UpdateCustomerAddressesDataAdapter INSTANCE = new UpdateCustomerAddressesDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("updateCustomerAddresses");

    private UpdateCustomerAddressesDataAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.Data b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        UpdateCustomerAddressesMutation.UpdateCustomerAddresses updateCustomerAddresses = null;
        // Loops while c1 returns 0. A missing field leaves null in Data, and a repeated one keeps
        // the last value read.
        while (reader.c1(FIELD_NAMES) == 0) {
            updateCustomerAddresses = (UpdateCustomerAddressesMutation.UpdateCustomerAddresses) Adapters.b(Adapters.d(SuggestedAddressesAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
        }
        return new UpdateCustomerAddressesMutation.Data(updateCustomerAddresses);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.Data value) {
        writer.r1("updateCustomerAddresses");
        // Keep this chain identical to the one used when reading.
        Adapters.b(Adapters.d(SuggestedAddressesAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getUpdateCustomerAddresses());
    }
}
