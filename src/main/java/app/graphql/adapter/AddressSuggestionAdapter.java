package app.graphql.adapter;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * One entry of suggestedAddresses: its __typename together with the FullCustomerAddress fragment
 * read from the same object.
 */
public final class AddressSuggestionAdapter implements Adapter<UpdateCustomerAddressesMutation.SuggestedAddress> {

    public static final AddressSuggestionAdapter INSTANCE = new AddressSuggestionAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("__typename");

    private AddressSuggestionAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.SuggestedAddress b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // Only __typename is consumed here. The fragment reads the rest once the reader is
        // rewound.
        while (reader.c1(FIELD_NAMES) == 0) {
            str = (String) Adapters.a.b(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.d1();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.b(reader, customScalarAdapters);
        // The __typename check comes after the fragment read, so fragment parsing runs first even
        // if __typename is missing.
        Intrinsics.c(str);
        return new UpdateCustomerAddressesMutation.SuggestedAddress(str, fullCustomerAddress);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.SuggestedAddress value) {
        writer.r1("__typename");
        Adapters.a.a(writer, customScalarAdapters, value.getTypename());
        FullCustomerAddressAdapter.INSTANCE.a(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
