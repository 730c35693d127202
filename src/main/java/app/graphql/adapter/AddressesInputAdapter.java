/*
 * Serializes the variables of UpdateCustomerAddressesMutation as one "addresses" array, whose
 * items are written by the AddressInputAdapter imported from app.graphql.adapters. Parsing is
 * refused.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.AddressInputAdapter;
import app.graphql.operations.UpdateCustomerAddressesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class AddressesInputAdapter implements Adapter<UpdateCustomerAddressesMutation> {

    public static final AddressesInputAdapter INSTANCE = new AddressesInputAdapter();

    private AddressesInputAdapter() {
    }

    @Override
    public UpdateCustomerAddressesMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerAddressesMutation value) throws IOException {
        writer.name("addresses");
        // The list is not wrapped in NullableAdapter, and each item goes through ObjectAdapter for
        // its braces. The unqualified AddressInputAdapter here is the one imported from
        // app.graphql.adapters, because a single-type import takes precedence over this package's
        // class of the same name.
        new ListAdapter<>(new ObjectAdapter<>(AddressInputAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAddresses());
    }
}
