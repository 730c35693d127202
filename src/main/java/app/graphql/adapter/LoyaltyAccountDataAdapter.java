/*
 * Converts the loyalty account query's top-level data between JSON and LoyaltyAccountQuery.Data.
 * The nested account object goes to LoyaltyAccountAdapter, wrapped so that a JSON null becomes a
 * null account and back.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.LoyaltyAccountQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level data of LoyaltyAccountQuery: a single "loyaltyAccount" field that may be null.
 */
public final class LoyaltyAccountDataAdapter implements Adapter<LoyaltyAccountQuery.Data> {
    /**
     * Single shared instance. The constructor is private and the adapter holds only static
     * constants, so it keeps no state between calls.
     */
    public static final LoyaltyAccountDataAdapter INSTANCE = new LoyaltyAccountDataAdapter();

    /**
     * Key list passed to selectName. Index 0, loyaltyAccount, is the only key this adapter picks
     * out.
     */
    private static final java.util.List RESPONSE_FIELDS = CollectionsKt.listOf("loyaltyAccount");

    private LoyaltyAccountDataAdapter() {
    }

    /**
     * Opens no braces itself; it reads keys from the object the reader is already inside.
     */
    @Override public LoyaltyAccountQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null when the key is absent, so an object without loyaltyAccount yields Data with
        // a null account.
        LoyaltyAccountQuery.LoyaltyAccount account = null;
        // Runs once per loyaltyAccount key, and a repeated key overwrites the earlier value.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {account = (LoyaltyAccountQuery.LoyaltyAccount) new NullableAdapter<>(new ObjectAdapter<>(LoyaltyAccountAdapter.INSTANCE, false)).fromJson(reader, customScalarAdapters);}
        return new LoyaltyAccountQuery.Data(account);
    }

    @Override public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyAccountQuery.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("loyaltyAccount");
        // A null account is written as JSON null; otherwise the account is written as an object in
        // its own braces.
        new NullableAdapter<>(new ObjectAdapter<>(LoyaltyAccountAdapter.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getLoyaltyAccount());
    }
}
