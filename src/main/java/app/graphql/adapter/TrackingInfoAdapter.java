/*
 * Converts one tracking entry of a customer order, an optional link and an optional number,
 * between JSON and GetCustomerOrderDetailsQuery.TrackingDetail. fromJson dispatches on the index
 * that selectName returns for the two names in RESPONSE_NAMES, and returns as soon as any other
 * value comes back. toJson writes both fields, link first and then number.
 */
package app.graphql.adapter;

import java.io.IOException;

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

/**
 * One tracking entry of an order: link and number, both nullable.
 */
public final class TrackingInfoAdapter implements Adapter<GetCustomerOrderDetailsQuery.TrackingDetail> {
    public static final TrackingInfoAdapter INSTANCE = new TrackingInfoAdapter();
    /**
     * Index 0 is "trackingLink" and index 1 is "trackingNumber". fromJson tests those exact
     * numbers, so reordering this list would swap the fields.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("trackingLink", "trackingNumber");

    private TrackingInfoAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public GetCustomerOrderDetailsQuery.TrackingDetail fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // str holds the link and str2 the number; either stays null if its key never appears.
        String str = null;
        String str2 = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                str = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            } else if (selectName != 1) {
                return new GetCustomerOrderDetailsQuery.TrackingDetail(str, str2);
            } else {
                str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull GetCustomerOrderDetailsQuery.TrackingDetail value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Both keys are always written, with nulls as JSON null.
        writer.name("trackingLink");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTrackingLink());
        writer.name("trackingNumber");
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.getTrackingNumber());
    }
}
