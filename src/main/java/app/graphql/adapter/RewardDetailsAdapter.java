package app.graphql.adapter;

import app.graphql.operations.RewardDetailsQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Top-level data of RewardDetailsQuery: one "rewardDetails" object handled by RewardAdapter.
 */
public final class RewardDetailsAdapter implements Adapter {
    public static final RewardDetailsAdapter INSTANCE = new RewardDetailsAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("rewardDetails");

    private RewardDetailsAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.Data) value);
    }

    @Override public RewardDetailsQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        RewardDetailsQuery.RewardDetails rewardDetails = null;
        // Reads while the next name is index 0, and any other result ends the loop. If the field
        // is absent, rewardDetails stays null.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {rewardDetails = (RewardDetailsQuery.RewardDetails) Adapters.b(Adapters.c(RewardAdapter.INSTANCE, true)).fromJson(reader, customScalarAdapters);}
        return new RewardDetailsQuery.Data(rewardDetails);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.Data value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("rewardDetails");
        // Keep this the same chain as in fromJson so written data has the shape that is read.
        Adapters.b(Adapters.c(RewardAdapter.INSTANCE, true)).toJson(writer, customScalarAdapters, value.getRewardDetails());
    }
}
