/*
 * Writes the single orderNumber key from a GetCustomerOrderDetailsQuery as the query's variables.
 * Any attempt to read that type back throws.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the $orderNumber variable of GetCustomerOrderDetailsQuery. It is write-only.
 */
public final class OrderNumberInputAdapter implements Adapter<GetCustomerOrderDetailsQuery> {
    /**
     * Shared instance; the private constructor prevents other copies.
     */
    public static final OrderNumberInputAdapter INSTANCE = new OrderNumberInputAdapter();

    private OrderNumberInputAdapter() {
    }

    /**
     * The argument null checks run before the throw, so a null reader fails with the null-check
     * exception rather than IllegalStateException.
     */
    @Override
    public GetCustomerOrderDetailsQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are only sent, so reading them back is always an error.
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetCustomerOrderDetailsQuery value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // No braces are opened here, so the key lands in whatever object the writer is currently
        // inside.
        writer.name("orderNumber");
        // The non-null StringAdapter is used with no nullable wrapper, so the order number is
        // written as a JSON string.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getOrderNumber());
    }
}
