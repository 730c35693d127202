/*
 * Reads and writes one suggested address of UpdateCustomerAddressesMutation as __typename plus the
 * FullCustomerAddress fragment, making two passes over the same object. SuggestedAddressesAdapter
 * wraps it in a buffered ObjectAdapter, which gives it a reader that supports the rewind between
 * the passes.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullCustomerAddress;
import app.data.fragment.FullCustomerAddressAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddressSuggestionAdapter implements Adapter<UpdateCustomerAddressesMutation.SuggestedAddress> {

    public static final AddressSuggestionAdapter INSTANCE = new AddressSuggestionAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("__typename");

    private AddressSuggestionAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.SuggestedAddress fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        // Only __typename is kept here, and the fragment's fields are read after the rewind.
        while (reader.selectName(FIELD_NAMES) == 0) {
            str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Go back to the start of the object so the fragment reads its own fields
        reader.rewind();
        FullCustomerAddress fullCustomerAddress = FullCustomerAddressAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // A missing __typename throws NullPointerException, but only after the fragment read has
        // finished.
        Intrinsics.checkNotNull(str);
        return new UpdateCustomerAddressesMutation.SuggestedAddress(str, fullCustomerAddress);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.SuggestedAddress value) throws IOException {
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        // The fragment adapter writes its fields without a name of its own, into the object that
        // ObjectAdapter opened around this one.
        FullCustomerAddressAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullCustomerAddress());
    }
}
