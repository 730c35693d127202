/*
 * Writes the variables of the add-push-notification-account mutation as one required
 * "pushNotificationAccountId" string. The adapter works only in the writing direction: fromJson
 * always throws, because the mutation type is used only as operation input. INSTANCE is shared and
 * holds no state.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

import app.graphql.operations.AddPushNotificationAccountMutation;

public final class PushNotificationAccountIdAdapter implements Adapter {
    public static final PushNotificationAccountIdAdapter INSTANCE = new PushNotificationAccountIdAdapter();

    private PushNotificationAccountIdAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A value of any other type fails with ClassCastException.
        toJson(writer, customScalarAdapters, (AddPushNotificationAccountMutation) value);
    }

    @Override
    public AddPushNotificationAccountMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // This always throws after the argument checks; responses are never parsed into this type.
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, AddPushNotificationAccountMutation addPushNotificationAccountMutation) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(addPushNotificationAccountMutation, "value");
        writer.name("pushNotificationAccountId");
        // The ID goes through the non-null StringAdapter, so the mutation must carry an ID when
        // its variables are written.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, addPushNotificationAccountMutation.getPushNotificationAccountId());
    }
}
