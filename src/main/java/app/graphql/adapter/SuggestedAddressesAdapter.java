/*
 * Converts the updateCustomerAddresses payload, whose one field suggestedAddresses is a nullable
 * list of nullable suggested addresses handled by AddressSuggestionAdapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateCustomerAddressesMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class SuggestedAddressesAdapter implements Adapter<UpdateCustomerAddressesMutation.UpdateCustomerAddresses> {

    public static final SuggestedAddressesAdapter INSTANCE = new SuggestedAddressesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("suggestedAddresses");

    private SuggestedAddressesAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.UpdateCustomerAddresses fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        List list = null;
        while (reader.selectName(FIELD_NAMES) == 0) {
            // Elements use a buffered ObjectAdapter, which gives AddressSuggestionAdapter a reader
            // that supports its rewind between reading __typename and reading the fragment. Both a
            // null list and null elements are kept: for example, [null] gives a one-element list
            // holding null.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddressSuggestionAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
        }
        return new UpdateCustomerAddressesMutation.UpdateCustomerAddresses(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.UpdateCustomerAddresses value) throws IOException {
        writer.name("suggestedAddresses");
        // The write side keeps exactly the same chain, buffering included, so both directions nest
        // the value the same way.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(AddressSuggestionAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getSuggestedAddresses());
    }
}
