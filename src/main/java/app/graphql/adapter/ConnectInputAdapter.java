/*
 * Writes the variables of the account-connect mutation as a single "connectInput" field whose body
 * comes from AuthCodeInputAdapter. The adapter works only in the writing direction: fromJson
 * always throws, because the mutation type is used only as operation input. INSTANCE is shared and
 * holds no state.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

import app.graphql.adapters.AuthCodeInputAdapter;
import app.graphql.operations.ConnectNikeAccountMutation;

public final class ConnectInputAdapter implements Adapter {
    public static final ConnectInputAdapter INSTANCE = new ConnectInputAdapter();

    private ConnectInputAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // Any value that is not the mutation type fails here with ClassCastException.
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation) value);
    }

    @Override
    public ConnectNikeAccountMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Parsing this type from a response always ends here with IllegalStateException, once both
        // arguments pass their null checks.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ConnectNikeAccountMutation connectNikeAccountMutation) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(connectNikeAccountMutation, "value");
        // This is the only field the method writes. The value from getConnectInput follows it
        // through ObjectAdapter.
        writer.name("connectInput");
        // The input object is written through Adapters.d alone, without the outer wrap the response
        // adapters add around nested objects.
        new ObjectAdapter<>(AuthCodeInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, connectNikeAccountMutation.getConnectInput());
    }
}
