package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.ConnectedAccountsQuery;

/**
 * Maps ConnectedAccountsQuery.ConnectedAccountsData, a connectedAccounts list whose elements are
 * handled by PartnerAccountAdapter.
 */
public final class ConnectedAccountsAdapter implements h1.b_2 {
    public static final ConnectedAccountsAdapter INSTANCE = new ConnectedAccountsAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("connectedAccounts");

    private ConnectedAccountsAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ConnectedAccountsQuery.ConnectedAccountsData) value);
    }

    @Override
    public ConnectedAccountsQuery.ConnectedAccountsData b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // Only index 0 keeps the loop going. A missing key leaves the list null, and a repeated
        // one replaces it.
        while (reader.c1(RESPONSE_NAMES) == 0) {
            list = (List) h1.d_2.b(h1.d_2.a(h1.d_2.d(PartnerAccountAdapter.INSTANCE, false, 1, (Object) null))).b(reader, customScalarAdapters);
        }
        return new ConnectedAccountsQuery.ConnectedAccountsData(list);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, ConnectedAccountsQuery.ConnectedAccountsData connectedAccountsData) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(connectedAccountsData, "value");
        writer.r1("connectedAccounts");
        // Uses the same wrapping chain as the read path, so written and read lists match.
        h1.d_2.b(h1.d_2.a(h1.d_2.d(PartnerAccountAdapter.INSTANCE, false, 1, (Object) null))).a(writer, customScalarAdapters, connectedAccountsData.getConnectedAccounts());
    }
}
