package app.graphql.adapter;

import app.graphql.operations.ProfileQuery;
import gb.CollectionsKt;
import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import l1.JsonReader;
import l1.JsonWriter;
import sb.Intrinsics;

/**
 * Top-level data of ProfileQuery: a single "account" field that may be null.
 */
public final class AccountWrapperAdapter implements Adapter {
    public static final AccountWrapperAdapter INSTANCE = new AccountWrapperAdapter();

    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.e("account");

    private AccountWrapperAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (ProfileQuery.Data) value);
    }

    @Override public ProfileQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.f(reader, "reader");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        ProfileQuery.Account2 account = null;
        // Loops while the next name is "account", which is index 0. Any other result stops
        // reading, so a missing field yields a Data with a null account.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {account = (ProfileQuery.Account2) Adapters.b(Adapters.d(CustomerProfileAdapter2.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);}
        return new ProfileQuery.Data(account);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ProfileQuery.Data value) {
        Intrinsics.f(writer, "writer");
        Intrinsics.f(customScalarAdapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        writer.r1("account");
        Adapters.b(Adapters.d(CustomerProfileAdapter2.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, value.getAccount());
    }
}
