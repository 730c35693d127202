/*
 * Parses and writes the account-disconnect mutation's result, a single required "partner" string.
 * fromJson collects the field while scanning the object and builds the result once no listed name
 * remains. A missing partner makes parsing fail rather than producing an empty result. toJson
 * writes the one field back, with the caller providing the object braces.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.DisconnectNikeAccountMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PartnerInputAdapter implements Adapter<DisconnectNikeAccountMutation.DisconnectNikeAccount> {
    public static final PartnerInputAdapter INSTANCE = new PartnerInputAdapter();
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("partner");

    private PartnerInputAdapter() {
    }

    @Override // com.apollographql.apollo3.api.Adapter
    @NotNull
    public DisconnectNikeAccountMutation.DisconnectNikeAccount fromJson(@NotNull JsonReader reader, @NotNull CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Starts as null and only becomes non-null when the "partner" field is read.
        String str = null;
        while (true) {
            int selectName = reader.selectName(RESPONSE_NAMES);
            if (selectName == 0) {
                // The non-null StringAdapter is used here, unlike the nullable string adapters
                // elsewhere in this package.
                str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            } else {
                // Throws if the response had no "partner" field, so the result object is never
                // built with a null partner.
                Intrinsics.checkNotNull(str);
                return new DisconnectNikeAccountMutation.DisconnectNikeAccount(str);
            }
        }
    }

    @Override // com.apollographql.apollo3.api.Adapter
    public void toJson(@NotNull JsonWriter writer, @NotNull CustomScalarAdapters customScalarAdapters, @NotNull DisconnectNikeAccountMutation.DisconnectNikeAccount value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("partner");
        // Writes the partner string under the same name that fromJson looks for, so the output
        // reads back unchanged.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getPartner());
    }
}
