/*
 * Serializes the variables of RedeemOfferMutation. It writes the "offer" key and delegates the
 * offer value to OrderInputAdapter from the adapters package. It is write-only: fromJson always
 * throws, because variables are sent, not parsed.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.OrderInputAdapter;
import app.graphql.operations.RedeemOfferMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class OfferInputAdapter implements Adapter {
    public static final OfferInputAdapter INSTANCE = new OfferInputAdapter();


    private OfferInputAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation) value);
    }

    @Override public RedeemOfferMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Thrown unconditionally after the argument checks; nothing is consumed from the reader.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only the key and value are emitted. The caller owns the enclosing variables object.
        writer.name("offer");
        // The unbuffered ObjectAdapter supplies the braces around whatever fields
        // OrderInputAdapter writes.
        new ObjectAdapter<>(OrderInputAdapter.INSTANCE, false).toJson(writer,customScalarAdapters,value.getOffer());
    }
}
