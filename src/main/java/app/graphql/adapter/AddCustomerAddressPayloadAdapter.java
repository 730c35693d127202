/*
 * Reads a SuggestedAddress for ValidateAddCustomerAddressMutation in two passes over the same
 * object: first its __typename, then, after rewinding, the fields of the FullCustomerAddress
 * fragment. On write it emits __typename and then lets the fragment adapter add its fields to the
 * same object.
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

public final class AddCustomerAddressPayloadAdapter implements Adapter<ValidateAddCustomerAddressMutation.SuggestedAddress> {

    public static final AddCustomerAddressPayloadAdapter INSTANCE = new AddCustomerAddressPayloadAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("__typename");

    private AddCustomerAddressPayloadAdapter() {
    }

    @Override
    public ValidateAddCustomerAddressMutation.SuggestedAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // This pass keeps only __typename, and the loop ends at the first result other than 0. The
        // remaining fields are left for the fragment pass after the rewind.
        while (reader.selectName(FIELD_NAMES) == 0) {
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.rewind();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // The check runs after the fragment read, so a missing __typename throws
        // NullPointerException only once the fragment has been parsed.
        Intrinsics.checkNotNull(str);
        return new ValidateAddCustomerAddressMutation.SuggestedAddress(str, fullCustomerAddress);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ValidateAddCustomerAddressMutation.SuggestedAddress value) throws IOException {
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // No name is written before the fragment, so its fields go straight into the enclosing
        // object next to __typename.
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
