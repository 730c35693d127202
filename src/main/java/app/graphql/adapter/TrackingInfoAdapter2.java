/*
 * Converts the experience variant of the reward-details query,
 * RewardDetailsQuery.OnExperienceRewardDetails, between JSON and an object holding a nullable
 * tracking number and a nullable carrier type. The field names and handling match
 * ShipmentTrackingAdapter. Only the bound result type differs, so each adapter accepts only its
 * own variant.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.graphql.operations.RewardDetailsQuery;

public final class TrackingInfoAdapter2 implements Adapter {
    public static final TrackingInfoAdapter2 INSTANCE = new TrackingInfoAdapter2();
    /**
     * This is a separate copy of the same two names. Index 0 is trackingNumber and index 1 is
     * carrierType.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"trackingNumber", "carrierType"});

    private TrackingInfoAdapter2() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A lottery-variant value passed here fails with ClassCastException.
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OnExperienceRewardDetails) value);
    }

    @Override
    public RewardDetailsQuery.OnExperienceRewardDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        // The loop returns on any selectName result other than 0 or 1. For example,
        // {"trackingNumber":"T"} gives 0, then the end, which yields tracking "T" and a null
        // carrier type.
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new RewardDetailsQuery.OnExperienceRewardDetails(str, str2);
            } else {
                // A repeated carrierType overwrites the earlier value, and JSON null becomes null.
                str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OnExperienceRewardDetails onExperienceRewardDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(onExperienceRewardDetails, "value");
        writer.name("trackingNumber");
        // Both keys are written in list order even when a value is null, which matches what
        // fromJson reads.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onExperienceRewardDetails.getTrackingNumber());
        writer.name("carrierType");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, onExperienceRewardDetails.getCarrierType());
    }
}
