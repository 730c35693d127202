package app.graphql.adapter;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.ValidateAddCustomerAddressMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Reads a suggested address as its __typename plus the FullCustomerAddress fragment taken from the
 * same JSON object.
 */
public final class AddCustomerAddressPayloadAdapter implements Adapter<ValidateAddCustomerAddressMutation.SuggestedAddress> {

    public static final AddCustomerAddressPayloadAdapter INSTANCE = new AddCustomerAddressPayloadAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.e("__typename");

    private AddCustomerAddressPayloadAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.SuggestedAddress b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // This pass picks up only __typename. Every other field is left for the fragment after the
        // rewind below.
        while (reader.c1(FIELD_NAMES) == 0) {
            str = (String) Adapters.a.b(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.d1();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.b(reader, customScalarAdapters);
        // str is checked only after the fragment read, so the fragment is parsed even when
        // __typename never appeared.
        Intrinsics.c(str);
        return new ValidateAddCustomerAddressMutation.SuggestedAddress(str, fullCustomerAddress);
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.SuggestedAddress value) {
        writer.r1("__typename");
        Adapters.a.a(writer, customScalarAdapters, value.getTypename());
        // The fragment's fields go into the same object, right after __typename, with no key of
        // their own.
        FullCustomerAddressAdapter.INSTANCE.a(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
