/*
 * Reads and writes the data object of RedeemOfferMutation, whose single key, "redeemOffer", holds
 * a nullable order object. OrderAdapter parses and writes that order. This adapter sits at the top
 * of the chain: OrderAdapter, then OrderLineItemAdapter, then the line item fragment adapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.RedeemOfferMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemOfferAdapter implements Adapter {
    public static final RedeemOfferAdapter INSTANCE = new RedeemOfferAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("redeemOffer");

    private RedeemOfferAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RedeemOfferMutation.Data) value);
    }

    @Override public RedeemOfferMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Remains null when the key is absent or JSON null, producing Data with no order rather
        // than an error.
        RedeemOfferMutation.RedeemOffer redeemOffer = null;
        // The order object itself is unbuffered (false). Buffering is applied one level lower, to
        // each line item inside OrderAdapter. Repeated keys overwrite earlier ones.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {redeemOffer = (RedeemOfferMutation.RedeemOffer) new NullableAdapter<>(new ObjectAdapter<>(OrderAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);}
        return new RedeemOfferMutation.Data(redeemOffer);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RedeemOfferMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes into an object the caller has already opened; no braces are emitted here.
        writer.name("redeemOffer");
        new NullableAdapter<>(new ObjectAdapter<>(OrderAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getRedeemOffer());
    }
}
