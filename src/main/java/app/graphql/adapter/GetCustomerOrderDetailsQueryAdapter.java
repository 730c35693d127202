/*
 * Parses and writes the top-level data of the order details query, a single nullable
 * "getCustomerOrderDetails" object. The nested object is delegated to OrderDetailsAdapter through
 * an unbuffered ObjectAdapter wrapped in a NullableAdapter. That wrapper handles the braces and
 * the null case, so OrderDetailsAdapter only ever sees an open, non-null object. The same adapter
 * chain is used for reading and writing, so a written value reads back to the same shape.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.GetCustomerOrderDetailsQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class GetCustomerOrderDetailsQueryAdapter implements Adapter<GetCustomerOrderDetailsQuery.Data> {
    public static final GetCustomerOrderDetailsQueryAdapter INSTANCE = new GetCustomerOrderDetailsQueryAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("getCustomerOrderDetails");

    private GetCustomerOrderDetailsQueryAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.Data fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Starts as null so that a response without the field still yields a Data object, just
        // with no order details.
        GetCustomerOrderDetailsQuery.GetCustomerOrderDetails getCustomerOrderDetails = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // The object is unbuffered because OrderDetailsAdapter reads its fields in a
                // single pass. A JSON null gives a null order rather than an exception.
                getCustomerOrderDetails = (GetCustomerOrderDetailsQuery.GetCustomerOrderDetails) new NullableAdapter<>(new ObjectAdapter<>(OrderDetailsAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);
            } else {
                // Built as soon as selectName finds no further listed name. Unknown top-level
                // fields do not stop parsing.
                return new GetCustomerOrderDetailsQuery.Data(getCustomerOrderDetails);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("getCustomerOrderDetails");
        // Writes null when there are no order details, otherwise a nested object filled in by
        // OrderDetailsAdapter.
        new NullableAdapter<>(new ObjectAdapter<>(OrderDetailsAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getGetCustomerOrderDetails());
    }
}
