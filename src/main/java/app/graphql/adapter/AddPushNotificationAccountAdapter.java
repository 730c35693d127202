/*
 * Reads and writes the data object of AddPushNotificationAccountMutation. Its single key,
 * "addPushNotificationAccount", holds a nullable string rather than a nested object. No child
 * adapter is involved: Adapters.NullableStringAdapter handles the value in both directions.
 */
package app.graphql.adapter;

import java.io.IOException;

import app.graphql.operations.AddPushNotificationAccountMutation;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AddPushNotificationAccountAdapter implements Adapter {
    public static final AddPushNotificationAccountAdapter INSTANCE = new AddPushNotificationAccountAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("addPushNotificationAccount");

    private AddPushNotificationAccountAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (AddPushNotificationAccountMutation.Data) value);
    }

    @Override public AddPushNotificationAccountMutation.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Starts as null, so a response that lacks the key still yields Data with a null value
        // instead of failing.
        String addPushNotificationAccount = null;
        // Each match reads one string or a JSON null. When the key appears twice, the second value
        // replaces the first.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {addPushNotificationAccount = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);}
        return new AddPushNotificationAccountMutation.Data(addPushNotificationAccount);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddPushNotificationAccountMutation.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("addPushNotificationAccount");
        // A null value is written as JSON null, so the key is still present in the output.
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.getAddPushNotificationAccount());
    }
}
