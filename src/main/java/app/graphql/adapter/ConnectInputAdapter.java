package app.graphql.adapter;

import app.graphql.adapters.AuthCodeInputAdapter;
import app.graphql.operations.ConnectNikeAccountMutation;

/**
 * Writes the connectInput entry of ConnectNikeAccountMutation through AuthCodeInputAdapter, and is
 * used for output only.
 */
public final class ConnectInputAdapter implements h1.b_2 {
    public static final ConnectInputAdapter INSTANCE = new ConnectInputAdapter();

    private ConnectInputAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation) value);
    }

    /**
     * Always throws, since this input type is never parsed from a response.
     */
    @Override
    public ConnectNikeAccountMutation b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, ConnectNikeAccountMutation connectNikeAccountMutation) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(connectNikeAccountMutation, "value");
        writer.r1("connectInput");
        // The input object is written through h1.d_2.d alone, without the outer wrap the response
        // adapters add around nested objects.
        h1.d_2.d(AuthCodeInputAdapter.INSTANCE, false, 1, (Object) null).a(writer, customScalarAdapters, connectNikeAccountMutation.getConnectInput());
    }
}
