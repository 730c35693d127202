/*
 * Converts the marketingPreferences object of PreferencesQuery, made of a required __typename and
 * two optional boolean communication flags. Fields are collected by name in any order and checked
 * once the object ends. Writing emits all three names in a fixed order.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.PreferencesQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingPreferencesAdapter implements Adapter<PreferencesQuery.MarketingPreferences2> {

    public static final MarketingPreferencesAdapter INSTANCE = new MarketingPreferencesAdapter();

    /**
     * Index 0 is __typename and indices 1 and 2 are the flags. The switch and the constructor both
     * depend on this order.
     */
    private static final List<String> FIELD_NAMES = CollectionsKt.listOf(new String[]{"__typename", "communicationFinishLine", "communicationVallaRio"});

    private MarketingPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.MarketingPreferences2 fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        String str = null;
        Boolean boolValue = null;
        Boolean boolValue2 = null;
        while (true) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    // Each flag is true, false or null. A JSON null and an absent key both leave
                    // it null, so the two cases cannot be told apart afterwards.
                    boolValue = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    boolValue2 = (Boolean) Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Only __typename must be present, and without it a NullPointerException is
                    // thrown. For example, {"communicationFinishLine": true} fails here, while
                    // {"__typename": "T"} gives two null flags.
                    Intrinsics.checkNotNull(str);
                    return new PreferencesQuery.MarketingPreferences2(str, boolValue, boolValue2);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.MarketingPreferences2 value) throws IOException {
        writer.name("__typename");
        // __typename goes through the non-nullable adapter, matching the required read.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
        writer.name("communicationFinishLine");
        // Each flag's name is written unconditionally, using the same Adapters.NullableBooleanAdapter as on read.
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getCommunicationFinishLine());
        writer.name("communicationVallaRio");
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getCommunicationVallaRio());
    }
}
