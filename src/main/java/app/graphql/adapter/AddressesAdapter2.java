/*
 * Converts the address-update mutation's result field between JSON and UpdateCustomerAddresses,
 * whose only field is a nullable list of nullable addresses. Each list element goes to
 * CustomerAddressAdapter through a buffered ObjectAdapter, so that adapter can rewind the element
 * and read it a second time as a fragment. The shared INSTANCE holds no state. The enclosing
 * ObjectAdapter in UpdateCustomerAddressesMutationAdapter opens and closes the surrounding JSON
 * object, so this adapter handles only the fields inside it.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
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

public final class AddressesAdapter2 implements Adapter<UpdateCustomerAddressesMutation2.UpdateCustomerAddresses> {
    public static final AddressesAdapter2 INSTANCE = new AddressesAdapter2();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("addresses");

    private AddressesAdapter2() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public UpdateCustomerAddressesMutation2.UpdateCustomerAddresses fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // Buffering is set to true because CustomerAddressAdapter calls rewind on each
                // element, and only a buffered reader supports that. A JSON null list and null
                // elements both come through as null.
                list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(CustomerAddressAdapter.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
            } else {
                // Reached once selectName reports no further listed name. If "addresses" never
                // appeared, list is still null and the result carries a null list.
                return new UpdateCustomerAddressesMutation2.UpdateCustomerAddresses(list);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull UpdateCustomerAddressesMutation2.UpdateCustomerAddresses value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("addresses");
        // The writing chain must match the reading chain exactly, including buffering, so that a
        // written result reads back into the same shape.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(CustomerAddressAdapter.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getAddresses());
    }
}
