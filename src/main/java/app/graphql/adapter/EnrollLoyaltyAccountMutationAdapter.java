/*
 * Parses and writes the loyalty enrollment mutation's result, which is a single nullable Boolean
 * under "enrollLoyaltyAccount". fromJson loops over the object's fields, keeping only that name,
 * and builds the data object once no listed field remains. toJson writes the same single field
 * back. The caller opens and closes the object around it.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.EnrollLoyaltyAccountMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EnrollLoyaltyAccountMutationAdapter implements Adapter<EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData> {
    public static final EnrollLoyaltyAccountMutationAdapter INSTANCE = new EnrollLoyaltyAccountMutationAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("enrollLoyaltyAccount");

    private EnrollLoyaltyAccountMutationAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the field is absent from the response as well as when it is JSON null.
        // The Boolean is passed through unchanged.
        Boolean bool = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // If the field appears twice, the later value overwrites the earlier one, because
                // the loop simply reassigns.
                bool = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
            } else {
                // An empty response object gives EnrollLoyaltyAccountData(null), not an error,
                // because no field here is required.
                return new EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData(bool);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("enrollLoyaltyAccount");
        // A null value is written as JSON null, keeping the field present so that the output reads
        // back to the same null.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getEnrollLoyaltyAccount());
    }
}
