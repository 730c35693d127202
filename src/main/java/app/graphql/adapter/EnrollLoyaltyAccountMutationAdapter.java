package app.graphql.adapter;

import app.graphql.operations.EnrollLoyaltyAccountMutation;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Result data of the enroll mutation: one nullable Boolean under "enrollLoyaltyAccount".
 */
public final class EnrollLoyaltyAccountMutationAdapter implements Adapter<EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData> {
    public static final EnrollLoyaltyAccountMutationAdapter INSTANCE = new EnrollLoyaltyAccountMutationAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("enrollLoyaltyAccount");

    private EnrollLoyaltyAccountMutationAdapter() {
    }

    @Override // com.apollographql.apollo.api.Adapter
    @NotNull
    public EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Boolean bool = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // JSON null or an absent field leaves bool null. No check follows, unlike adapters
                // with required fields.
                bool = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
            } else {
                return new EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData(bool);
            }
        }
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull EnrollLoyaltyAccountMutation.EnrollLoyaltyAccountData value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The nullable adapter writes JSON null for a null value, so the key is always present in
        // the output.
        writer.name("enrollLoyaltyAccount");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getEnrollLoyaltyAccount());
    }
}
