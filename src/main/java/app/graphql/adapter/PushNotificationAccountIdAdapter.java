package app.graphql.adapter;

import app.graphql.operations.AddPushNotificationAccountMutation;

/**
 * Writes the single pushNotificationAccountId entry of AddPushNotificationAccountMutation. This
 * type is only ever written, never read.
 */
public final class PushNotificationAccountIdAdapter implements h1.b_2 {
    public static final PushNotificationAccountIdAdapter INSTANCE = new PushNotificationAccountIdAdapter();

    private PushNotificationAccountIdAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (AddPushNotificationAccountMutation) value);
    }

    /**
     * Reading always throws IllegalStateException, because this type may only appear as input.
     */
    @Override
    public AddPushNotificationAccountMutation b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, AddPushNotificationAccountMutation addPushNotificationAccountMutation) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(addPushNotificationAccountMutation, "value");
        // The key is written before its value, so the two calls must stay paired and in this
        // order.
        writer.r1("pushNotificationAccountId");
        h1.d_2.a.a(writer, customScalarAdapters, addPushNotificationAccountMutation.getPushNotificationAccountId());
    }
}
