package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.ConnectNikeAccountMutation;

/**
 * Maps ConnectNikeAccountMutation.ConnectNikeAccountData, a connectNikeAccount list whose elements
 * go through ConnectNikePartnerAdapter.
 */
public final class ConnectNikeAccountAdapter implements h1.b_2 {
    public static final ConnectNikeAccountAdapter INSTANCE = new ConnectNikeAccountAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("connectNikeAccount");

    private ConnectNikeAccountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation.ConnectNikeAccountData) value);
    }

    @Override
    public ConnectNikeAccountMutation.ConnectNikeAccountData b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // Only index 0 continues the loop. An absent key leaves the list null, and a repeated one
        // replaces it.
        while (reader.c1(RESPONSE_NAMES) == 0) {
            list = (List) h1.d_2.b(h1.d_2.a(h1.d_2.d(ConnectNikePartnerAdapter.INSTANCE, false, 1, (Object) null))).b(reader, customScalarAdapters);
        }
        return new ConnectNikeAccountMutation.ConnectNikeAccountData(list);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, ConnectNikeAccountMutation.ConnectNikeAccountData connectNikeAccountData) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(connectNikeAccountData, "value");
        writer.r1("connectNikeAccount");
        // Must mirror the wrapping in b so that written and read lists have the same shape.
        h1.d_2.b(h1.d_2.a(h1.d_2.d(ConnectNikePartnerAdapter.INSTANCE, false, 1, (Object) null))).a(writer, customScalarAdapters, connectNikeAccountData.getConnectNikeAccount());
    }
}
