/*
 * Converts the offer details of the reward-details query, RewardDetailsQuery.OfferDetails, between
 * JSON and an object holding four nullable strings: terms and conditions, image URL, title and
 * description. fromJson picks each field by its index in RESPONSE_NAMES and returns when the names
 * run out. toJson writes the four fields back in list order.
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

public final class PromotionDetailsAdapter implements Adapter {
    public static final PromotionDetailsAdapter INSTANCE = new PromotionDetailsAdapter();
    /**
     * Indices 0 to 3 map to str, str2, str3 and str4 in fromJson, which is also the constructor
     * order.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"termsAndConditions", "imageUrl", "title", "description"});

    private PromotionDetailsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (RewardDetailsQuery.OfferDetails) value);
    }

    @Override
    public RewardDetailsQuery.OfferDetails fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (true) {
            // The chain tests 0, 1 and 2 directly. It then returns on any value other than 3, so
            // the final else handles only description at index 3.
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName == 1) {
                str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName == 2) {
                str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 3) {
                // Missing fields stay null. For example, {"title":"T","description":"D"} gives 2,
                // then 3, then the end, which yields OfferDetails(null, null, "T", "D").
                return new RewardDetailsQuery.OfferDetails(str, str2, str3, str4);
            } else {
                // A repeated description overwrites the earlier one, as with the other three
                // fields.
                str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, RewardDetailsQuery.OfferDetails offerDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(offerDetails, "value");
        writer.name("termsAndConditions");
        // All four keys are always written; null values go out as JSON null.
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, offerDetails.getTermsAndConditions());
        writer.name("imageUrl");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, offerDetails.getImageUrl());
        writer.name("title");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, offerDetails.getTitle());
        writer.name("description");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, offerDetails.getDescription());
    }
}
