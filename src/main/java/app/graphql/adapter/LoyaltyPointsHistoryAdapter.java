/*
 * Maps the loyalty points history object of the loyalty account query. Its content is a __typename
 * plus the fields of the FullLoyaltyPointsHistory fragment, all carried by one JSON object.
 * fromJson walks that object twice and pairs the two results. toJson writes both parts into the
 * same object.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.data.fragment.FullLoyaltyPointsHistory;
import app.data.fragment.FullLoyaltyPointsHistoryAdapter;
import app.graphql.operations.LoyaltyAccountQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads __typename, rewinds, then reads the FullLoyaltyPointsHistory fragment from the same
 * object.
 */
public final class LoyaltyPointsHistoryAdapter implements Adapter<LoyaltyAccountQuery.LoyaltyPointsHistory> {
    public static final LoyaltyPointsHistoryAdapter INSTANCE = new LoyaltyPointsHistoryAdapter();

    /**
     * Only __typename is picked out on the first pass. The object's other keys are left for the
     * fragment adapter after the rewind.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("__typename");

    private LoyaltyPointsHistoryAdapter() {
    }

    @Override public LoyaltyAccountQuery.LoyaltyPointsHistory fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Null until a __typename key is seen; a repeated key overwrites it.
        String typename = null;
        while (reader.selectName(RESPONSE_FIELDS) == 0) {typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);}
        // The first pass has already moved past the object's keys, so reading must restart at the
        // object's start. This works only on a reader that supports rewinding.
        reader.rewind();
        FullLoyaltyPointsHistory history = FullLoyaltyPointsHistoryAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
        // Checked only after the fragment pass, so an object without __typename fails here with an
        // exception instead of producing a null type name.
        Intrinsics.checkNotNull(typename);
        return new LoyaltyAccountQuery.LoyaltyPointsHistory(typename, history);
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyAccountQuery.LoyaltyPointsHistory value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.get__typename());
        // No braces are opened here, so the fragment's fields land beside __typename in the
        // enclosing object.
        FullLoyaltyPointsHistoryAdapter.INSTANCE.write(writer, customScalarAdapters, value.getFullLoyaltyPointsHistory());
    }
}
