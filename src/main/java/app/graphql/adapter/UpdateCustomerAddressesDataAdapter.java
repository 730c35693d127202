/*
 * Converts the top-level data of UpdateCustomerAddressesMutation, one nullable
 * updateCustomerAddresses object whose fields SuggestedAddressesAdapter handles inside an
 * unbuffered ObjectAdapter. It is the outer layer of the chain that reaches
 * AddressSuggestionAdapter through the list of suggested addresses.
 */
package app.graphql.adapter;

import java.io.IOException;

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

public final class UpdateCustomerAddressesDataAdapter implements Adapter<UpdateCustomerAddressesMutation.Data> {

    public static final UpdateCustomerAddressesDataAdapter INSTANCE = new UpdateCustomerAddressesDataAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("updateCustomerAddresses");

    private UpdateCustomerAddressesDataAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        UpdateCustomerAddressesMutation.UpdateCustomerAddresses updateCustomerAddresses = null;
        // Continues only while selectName returns 0 for updateCustomerAddresses. A repeated key
        // replaces the earlier value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            updateCustomerAddresses = (UpdateCustomerAddressesMutation.UpdateCustomerAddresses) new NullableAdapter<>(new ObjectAdapter<>(SuggestedAddressesAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // A missing key and a JSON null both give a Data with a null payload.
        return new UpdateCustomerAddressesMutation.Data(updateCustomerAddresses);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation.Data value) throws IOException {
        writer.name("updateCustomerAddresses");
        // The name is written even when the value is null, which produces an explicit JSON null.
        new NullableAdapter<>(new ObjectAdapter<>(SuggestedAddressesAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getUpdateCustomerAddresses());
    }
}
