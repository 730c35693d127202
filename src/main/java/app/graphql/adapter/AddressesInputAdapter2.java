/*
 * Writes the address-update mutation's variables as JSON. Reading them back is refused, because
 * input values never come back in a response. toJson emits only the "addresses" name and its
 * value, so the caller must already have opened the object that holds them.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.AddressInputAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation2;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AddressesInputAdapter2 implements Adapter<UpdateCustomerAddressesMutation2> {
    public static final AddressesInputAdapter2 INSTANCE = new AddressesInputAdapter2();

    private AddressesInputAdapter2() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public UpdateCustomerAddressesMutation2 fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Parsing is rejected outright rather than building a partial object, since this type only
        // ever travels from client to server.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull UpdateCustomerAddressesMutation2 value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("addresses");
        // The ListAdapter here is not nullable, unlike the response side. Each address is written
        // through AddressInputAdapter inside its own unbuffered object, and an empty list writes
        // an empty JSON array.
        new ListAdapter<>(new ObjectAdapter<>(AddressInputAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAddresses());
    }
}
