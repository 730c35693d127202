/*
 * Parses and writes the top-level data of the address-update mutation, a single nullable
 * "updateCustomerAddresses" object. The object is delegated to AddressesAdapter2 through an
 * unbuffered ObjectAdapter. AddressesAdapter2 then buffers each address in the list itself. toJson
 * and fromJson build identical adapter chains, so a written result reads back to the same shape.
 * The shared INSTANCE holds no state.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateCustomerAddressesMutation2;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class UpdateCustomerAddressesMutationAdapter implements Adapter<UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData> {
    public static final UpdateCustomerAddressesMutationAdapter INSTANCE = new UpdateCustomerAddressesMutationAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("updateCustomerAddresses");

    private UpdateCustomerAddressesMutationAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("updateCustomerAddresses");
        // Writes JSON null when the mutation returned nothing, otherwise an object containing the
        // "addresses" list.
        new NullableAdapter<>(new ObjectAdapter<>(AddressesAdapter2.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getUpdateCustomerAddresses());
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the field is missing or null, and either way the result is a Data object
        // rather than an error.
        UpdateCustomerAddressesMutation2.UpdateCustomerAddresses updateCustomerAddresses = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // Unbuffered at this level because AddressesAdapter2 reads its single field in one
                // pass. The list elements are buffered further down.
                updateCustomerAddresses = (UpdateCustomerAddressesMutation2.UpdateCustomerAddresses) new NullableAdapter<>(new ObjectAdapter<>(AddressesAdapter2.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            } else {
                // Built once selectName finds no further listed name. Extra top-level fields do
                // not stop parsing.
                return new UpdateCustomerAddressesMutation2.UpdateCustomerAddressesData(updateCustomerAddresses);
            }
        }
    }
}
