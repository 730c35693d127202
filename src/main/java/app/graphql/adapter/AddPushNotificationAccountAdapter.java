package app.graphql.adapter;

import app.graphql.operations.AddPushNotificationAccountMutation;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Top-level data of AddPushNotificationAccountMutation: one string result,
 * "addPushNotificationAccount".
 */
public final class AddPushNotificationAccountAdapter implements Adapter {
    public static final AddPushNotificationAccountAdapter INSTANCE = new AddPushNotificationAccountAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("addPushNotificationAccount");

    private AddPushNotificationAccountAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddPushNotificationAccountMutation.Data) value);
    }

    @Override public AddPushNotificationAccountMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        String addPushNotificationAccount = null;
        // Only index 0 is read, and any other result ends the loop. The value stays null if the
        // field never appears, and a repeated field keeps its last value.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addPushNotificationAccount = (String) Adapters.i.fromJson(reader, customScalarAdapters);}
        return new AddPushNotificationAccountMutation.Data(addPushNotificationAccount);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddPushNotificationAccountMutation.Data value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("addPushNotificationAccount");
        // Uses the same adapter as fromJson so both directions agree.
        Adapters.i.toJson(writer,customScalarAdapters,value.getAddPushNotificationAccount());
    }
}
