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
 * Wraps the suggestedAddresses list of the update result. Each element is read by
 * AddressSuggestionAdapter.
 */
public final class SuggestedAddressesAdapter implements Adapter<UpdateCustomerAddressesMutation.UpdateCustomerAddresses> {

    public static final SuggestedAddressesAdapter INSTANCE = new SuggestedAddressesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("suggestedAddresses");

    private SuggestedAddressesAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.UpdateCustomerAddresses b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        List list = null;
        // A missing field leaves the list null rather than empty.
        while (reader.c1(FIELD_NAMES) == 0) {
            // The list and its elements each pass through their own wrappers. The writer repeats
            // this exact chain and must stay in step.
            list = (List) Adapters.b(Adapters.a(Adapters.b(Adapters.c(AddressSuggestionAdapter.INSTANCE, true)))).b(reader, customScalarAdapters);
        }
        return new UpdateCustomerAddressesMutation.UpdateCustomerAddresses(list);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.UpdateCustomerAddresses value) {
        writer.r1("suggestedAddresses");
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(AddressSuggestionAdapter.INSTANCE, true)))).a(writer, customScalarAdapters, value.getSuggestedAddresses());
    }
}
