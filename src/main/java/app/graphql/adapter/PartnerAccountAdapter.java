package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.ConnectedAccountsQuery;

/**
 * Maps ConnectedAccountsQuery.ConnectedAccount, which holds only partner. It is built like
 * ConnectNikePartnerAdapter but for a different result type.
 */
public final class PartnerAccountAdapter implements h1.b_2 {
    public static final PartnerAccountAdapter INSTANCE = new PartnerAccountAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("partner");

    private PartnerAccountAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ConnectedAccountsQuery.ConnectedAccount) value);
    }

    @Override
    public ConnectedAccountsQuery.ConnectedAccount b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        // Loops while the next name is "partner", and a repeated key leaves the last value.
        while (reader.c1(RESPONSE_NAMES) == 0) {
            str = (String) h1.d_2.a.b(reader, customScalarAdapters);
        }
        // Applied to the final value after the loop and before construction.
        sb.t_2.c(str);
        return new ConnectedAccountsQuery.ConnectedAccount(str);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, ConnectedAccountsQuery.ConnectedAccount connectedAccount) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(connectedAccount, "value");
        writer.r1("partner");
        h1.d_2.a.a(writer, customScalarAdapters, connectedAccount.getPartner());
    }
}
