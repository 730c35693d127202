/*
 * Serializes the variables of AddCustomerAddressMutation. toJson writes the "address" key and
 * hands the address value to AddressInputAdapter from the adapters package. It works in one
 * direction only, because fromJson always throws.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.AddressInputAdapter;
import app.graphql.operations.AddCustomerAddressMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddressInputAdapter2 implements Adapter {
    public static final AddressInputAdapter2 INSTANCE = new AddressInputAdapter2();

    private AddressInputAdapter2() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (AddCustomerAddressMutation) value);
    }

    @Override public AddCustomerAddressMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are only written, never parsed here, so reading throws IllegalStateException
        // once the argument checks pass, without consuming anything from the reader.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddCustomerAddressMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key is written without braces. The caller opens and closes the variables object
        // around it.
        writer.name("address");
        // An ObjectAdapter with buffering off adds the braces around the fields that
        // AddressInputAdapter writes, so the address appears as a nested object.
        new ObjectAdapter<>(AddressInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getAddress());
    }
}
