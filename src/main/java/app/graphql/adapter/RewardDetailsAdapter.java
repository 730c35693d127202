/*
 * Reads and writes the data object of RewardDetailsQuery, whose single key, "rewardDetails", holds
 * a nullable object handled by RewardAdapter. Unlike AccountWrapperAdapter and RedeemOfferAdapter,
 * it wraps the child in a buffered ObjectAdapter. The whole rewardDetails object is therefore read
 * into memory before RewardAdapter sees it.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.RewardDetailsQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDetailsAdapter implements Adapter {
    public static final RewardDetailsAdapter INSTANCE = new RewardDetailsAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("rewardDetails");

    private RewardDetailsAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.Data) value);
    }

    @Override public RewardDetailsQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Left null if the key is missing or its value is JSON null.
        RewardDetailsQuery.RewardDetails rewardDetails = null;
        // Repeated "rewardDetails" keys overwrite one another. The loop stops once selectName
        // matches nothing further.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {rewardDetails = (RewardDetailsQuery.RewardDetails) new NullableAdapter<>(new ObjectAdapter<>(RewardAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);}
        return new RewardDetailsQuery.Data(rewardDetails);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("rewardDetails");
        // Uses the same buffered nesting as reading, so both directions agree on the shape.
        new NullableAdapter<>(new ObjectAdapter<>(RewardAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getRewardDetails());
    }
}
