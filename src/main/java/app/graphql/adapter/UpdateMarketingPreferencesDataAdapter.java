/*
 * Converts the result of UpdateMarketingPreferencesMutation between JSON and its Data type in two
 * layers. The outer adapter handles the top-level "updateMarketingPreferences" field, which may be
 * null. It passes the object inside to the nested UpdateMarketingPreferences adapter through
 * NullableAdapter and ObjectAdapter. The nested adapter reads a required "__typename" and two
 * nullable Boolean flags by index, and writes all three back in list order.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateMarketingPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result data of the marketing preferences update: one nullable object under
 * "updateMarketingPreferences", read by the nested UpdateMarketingPreferences adapter.
 */
public final class UpdateMarketingPreferencesDataAdapter implements Adapter<UpdateMarketingPreferencesMutation.Data> {
    public static final UpdateMarketingPreferencesDataAdapter INSTANCE = new UpdateMarketingPreferencesDataAdapter();
    /**
     * There is a single wanted name, so fromJson sees 0 for it and treats any other result as the
     * end of the object.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("updateMarketingPreferences");

    private UpdateMarketingPreferencesDataAdapter() {
    }

    @Override
    public UpdateMarketingPreferencesMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        UpdateMarketingPreferencesMutation.UpdateMarketingPreferences updateMarketingPreferences = null;
        // An absent key or a JSON null leaves the preferences null; if the key repeats, the last
        // object read is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            updateMarketingPreferences = (UpdateMarketingPreferencesMutation.UpdateMarketingPreferences) new NullableAdapter<>(new ObjectAdapter<>(UpdateMarketingPreferences.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new UpdateMarketingPreferencesMutation.Data(updateMarketingPreferences);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateMarketingPreferencesMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("updateMarketingPreferences");
        // NullableAdapter writes JSON null for null preferences; otherwise ObjectAdapter opens the
        // braces and the nested adapter fills them.
        new NullableAdapter<>(new ObjectAdapter<>(UpdateMarketingPreferences.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getUpdateMarketingPreferences());
    }

    /**
     * __typename and the two communication flags. Only __typename is required.
     */
    public static final class UpdateMarketingPreferences implements Adapter<UpdateMarketingPreferencesMutation.UpdateMarketingPreferences> {
        public static final UpdateMarketingPreferences INSTANCE = new UpdateMarketingPreferences();
        /**
         * Each name's index is its case number in fromJson below: 0 is "__typename", and 1 and 2
         * are the two flags.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf(new String[]{"__typename", "communicationFinishLine", "communicationVallaRio"});

        private UpdateMarketingPreferences() {
        }

        @Override
        public UpdateMarketingPreferencesMutation.UpdateMarketingPreferences fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            // All three start null, so a flag whose key never appears stays null in the result.
            String typename = null;
            Boolean communicationFinishLine = null;
            Boolean communicationVallaRio = null;
            while (true) {
                switch (reader.selectName(RESPONSE_NAMES)) {
                    case 0:
                        typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                        // continue jumps straight to the next selectName call; a repeated key
                        // overwrites the earlier value.
                        continue;
                    case 1:
                        communicationFinishLine = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    case 2:
                        communicationVallaRio = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                        continue;
                    // Any result other than 0, 1 or 2 ends the object, and without a "__typename"
                    // the check throws. For example, {"communicationFinishLine":true} alone fails,
                    // while {"__typename":"T"} gives both flags null.
                    default:
                        Intrinsics.checkNotNull(typename);
                        return new UpdateMarketingPreferencesMutation.UpdateMarketingPreferences(typename, communicationFinishLine, communicationVallaRio);
                }
            }
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateMarketingPreferencesMutation.UpdateMarketingPreferences value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            // __typename uses the non-null string adapter and the flags use the nullable Boolean
            // one, matching fromJson. Nulls are written as JSON null.
            writer.name("__typename");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
            writer.name("communicationFinishLine");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getCommunicationFinishLine());
            writer.name("communicationVallaRio");
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getCommunicationVallaRio());
        }
    }
}
