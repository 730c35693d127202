package app.graphql.adapter;

import java.util.List;

import app.graphql.operations.ConnectNikeAccountMutation;

/**
 * Maps ConnectNikeAccountMutation.ConnectNikeAccount, which holds only partner.
 */
public final class ConnectNikePartnerAdapter implements h1.b_2 {
    public static final ConnectNikePartnerAdapter INSTANCE = new ConnectNikePartnerAdapter();
    private static final List<String> RESPONSE_NAMES = gb.p_2.e("partner");

    private ConnectNikePartnerAdapter() {
    }

    // Untyped entry point of the adapter interface.
    @Override
    public void a(l1.g_2 writer, h1.w_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ConnectNikeAccountMutation.ConnectNikeAccount) value);
    }

    @Override
    public ConnectNikeAccountMutation.ConnectNikeAccount b(l1.f_2 reader, h1.w_2 customScalarAdapters) {
        sb.t_2.f(reader, "reader");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        String str = null;
        while (reader.c1(RESPONSE_NAMES) == 0) {
            // partner uses a different scalar adapter from the string fields elsewhere, and toJson
            // uses the same one.
            str = (String) h1.d_2.a.b(reader, customScalarAdapters);
        }
        // Runs once the loop ends, after every "partner" entry has been consumed. If the key
        // repeats, only the last value is passed on.
        sb.t_2.c(str);
        return new ConnectNikeAccountMutation.ConnectNikeAccount(str);
    }

    public void toJson(l1.g_2 writer, h1.w_2 customScalarAdapters, ConnectNikeAccountMutation.ConnectNikeAccount connectNikeAccount) {
        sb.t_2.f(writer, "writer");
        sb.t_2.f(customScalarAdapters, "customScalarAdapters");
        sb.t_2.f(connectNikeAccount, "value");
        writer.r1("partner");
        h1.d_2.a.a(writer, customScalarAdapters, connectNikeAccount.getPartner());
    }
}
