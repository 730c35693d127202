/*
 * Reads and writes the top-level data object of ProfileQuery, which has one key, "account". The
 * nested account object goes to CustomerProfileAdapter2 through an unbuffered ObjectAdapter, and a
 * NullableAdapter wraps that. The constructor is private, so INSTANCE is the only instance, and it
 * holds no mutable state.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.ProfileQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

public final class AccountWrapperAdapter implements Adapter {
    public static final AccountWrapperAdapter INSTANCE = new AccountWrapperAdapter();

    /**
     * Key list handed to selectName. It holds one name, so index 0 is the only match the loop
     * below can see.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("account");

    private AccountWrapperAdapter() {
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        toJson(writer, customScalarAdapters, (ProfileQuery.Data) value);
    }

    @Override public ProfileQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        ProfileQuery.Account2 account = null;
        // The loop runs while selectName matches "account". If the key repeats, the last value
        // wins. If it is absent or JSON null, account stays null and Data is built with null.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {account = (ProfileQuery.Account2) new NullableAdapter<>(new ObjectAdapter<>(CustomerProfileAdapter2.INSTANCE, false)).fromJson(reader, customScalarAdapters);}
        return new ProfileQuery.Data(account);
    }

    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ProfileQuery.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes only the key and its value, with no beginObject or endObject, so the caller must
        // already have opened the enclosing JSON object.
        writer.name("account");
        new NullableAdapter<>(new ObjectAdapter<>(CustomerProfileAdapter2.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getAccount());
    }
}
