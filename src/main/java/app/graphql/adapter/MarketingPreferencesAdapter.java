package app.graphql.adapter;

import app.graphql.operations.PreferencesQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import java.util.List;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Maps __typename and the two communication flags of the marketing preferences.
 */
public final class MarketingPreferencesAdapter implements Adapter<PreferencesQuery.MarketingPreferences2> {

    public static final MarketingPreferencesAdapter INSTANCE = new MarketingPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.o(new String[]{"__typename", "communicationFinishLine", "communicationVallaRio"});

    private MarketingPreferencesAdapter() {
    }

    @Override
    public PreferencesQuery.MarketingPreferences2 b(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        Boolean boolValue = null;
        Boolean boolValue2 = null;
        while (true) {
            // Cases 0 to 2 follow FIELD_NAMES. A repeated field keeps its last value, and an
            // unseen flag stays null.
            switch (reader.c1(FIELD_NAMES)) {
                case 0:
                    str = (String) Adapters.a.b(reader, customScalarAdapters);
                    continue;
                case 1:
                    boolValue = (Boolean) Adapters.l.b(reader, customScalarAdapters);
                    continue;
                case 2:
                    boolValue2 = (Boolean) Adapters.l.b(reader, customScalarAdapters);
                    continue;
                default:
                    // Only __typename goes through Intrinsics.c, so either Boolean flag may be
                    // null in the result.
                    Intrinsics.c(str);
                    return new PreferencesQuery.MarketingPreferences2(str, boolValue, boolValue2);
            }
        }
    }

    @Override
    public void a(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferencesQuery.MarketingPreferences2 value) {
        writer.r1("__typename");
        Adapters.a.a(writer, customScalarAdapters, value.getTypename());
        writer.r1("communicationFinishLine");
        // Each flag's name is written unconditionally, using the same Adapters.l as on read.
        Adapters.l.a(writer, customScalarAdapters, value.getCommunicationFinishLine());
        writer.r1("communicationVallaRio");
        Adapters.l.a(writer, customScalarAdapters, value.getCommunicationVallaRio());
    }
}
