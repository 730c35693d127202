package app.graphql.adapter;

import app.graphql.operations.ValidateAddCustomerAddressMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;

/**
 * Reads and writes the single addCustomerAddress field of the mutation result, handing its body to
 * AddressesAdapter.
 */
public final class AddCustomerAddressDataAdapter implements Adapter<ValidateAddCustomerAddressMutation.Data> {

    public static final AddCustomerAddressDataAdapter INSTANCE = new AddCustomerAddressDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("addCustomerAddress");

    private AddCustomerAddressDataAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.Data b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        ValidateAddCustomerAddressMutation.AddCustomerAddress addCustomerAddress = null;
        // Only one name is listed, so any result but 0 ends the loop. A repeated field overwrites
        // the earlier value, and an absent one leaves null in Data.
        while (reader.c1(FIELD_NAMES) == 0) {
            addCustomerAddress = (ValidateAddCustomerAddressMutation.AddCustomerAddress) Adapters.b(Adapters.d(AddressesAdapter.INSTANCE, false, 1, null)).b(reader, customScalarAdapters);
        }
        return new ValidateAddCustomerAddressMutation.Data(addCustomerAddress);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.Data value) {
        writer.r1("addCustomerAddress");
        // This chain must stay identical to the one used when reading.
        Adapters.b(Adapters.d(AddressesAdapter.INSTANCE, false, 1, null)).a(writer, customScalarAdapters, value.getAddCustomerAddress());
    }
}
