/*
 * Converts the account-disconnect mutation's data object between JSON and its Kotlin type. The
 * single key holds a nullable list whose elements PartnerInputAdapter reads and writes through an
 * unbuffered ObjectAdapter. Each element is therefore read straight from the stream, without
 * rewinding.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.DisconnectNikeAccountMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps DisconnectNikeAccountMutation.DisconnectNikeAccountData, a disconnectNikeAccount list whose
 * elements are handled by PartnerInputAdapter.
 */
public final class DisconnectNikeAccountAdapter implements Adapter<DisconnectNikeAccountMutation.DisconnectNikeAccountData> {
    public static final DisconnectNikeAccountAdapter INSTANCE = new DisconnectNikeAccountAdapter();
    /**
     * There is only one known key, so fromJson's loop runs while selectName returns 0 and ends on
     * anything else.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("disconnectNikeAccount");

    private DisconnectNikeAccountAdapter() {
    }

    @Override
    public DisconnectNikeAccountMutation.DisconnectNikeAccountData fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // A missing key leaves the list null, and a repeated one replaces it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // Elements have no NullableAdapter, so a null element is not accepted and each must be
            // a JSON object; a JSON null for the whole list gives null.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(PartnerInputAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        // Example: {} yields data with a null list, while an empty array yields an empty list.
        return new DisconnectNikeAccountMutation.DisconnectNikeAccountData(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, DisconnectNikeAccountMutation.DisconnectNikeAccountData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("disconnectNikeAccount");
        // Uses the same adapter chain as fromJson, so the written JSON reads back into the same
        // shape.
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(PartnerInputAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, value.getDisconnectNikeAccount());
    }
}
