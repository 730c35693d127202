/*
 * Serializes one order line as two required pairs: offerId as a string and quantity as a JSON
 * number through the long adapter. It writes only the pairs, so it depends on its caller, such as
 * the ObjectAdapter built in OrderInputAdapter, to open and close the object around them. fromJson
 * always throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import app.graphql.input.RedeemOfferDetailInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderLineInputAdapter implements Adapter<RedeemOfferDetailInput> {
    /**
     * Stateless shared instance that OrderInputAdapter wraps for each element of its list.
     */
    public static final OrderLineInputAdapter INSTANCE = new OrderLineInputAdapter();

    private OrderLineInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, RedeemOfferDetailInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("offerId");
        Adapters.StringAdapter.toJson(jsonWriter, adapters, value.getOfferId());
        jsonWriter.name("quantity");
        // The quantity goes out as a whole JSON number, so a quantity of 3 appears as 3, not "3".
        Adapters.LongAdapter.toJson(jsonWriter, adapters, value.getQuantity());
    }

    @Override
    public RedeemOfferDetailInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
