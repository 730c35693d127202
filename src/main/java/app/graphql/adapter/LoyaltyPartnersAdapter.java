/*
 * Converts the loyalty partners query's top-level data between JSON and LoyaltyPartnersQuery.Data.
 * That data is one optional list of objects, and each element is read and written by
 * ClientInfoAdapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.LoyaltyPartnersQuery;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps LoyaltyPartnersQuery.Data, a loyaltyPartners list whose elements are handled by
 * ClientInfoAdapter.
 */
public final class LoyaltyPartnersAdapter implements Adapter<LoyaltyPartnersQuery.Data> {
    /**
     * Shared instance. The adapter has no instance fields, so one object serves every call.
     */
    public static final LoyaltyPartnersAdapter INSTANCE = new LoyaltyPartnersAdapter();
    /**
     * Keys that selectName looks for. Only index 0 exists, so any other result ends the read loop.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("loyaltyPartners");

    private LoyaltyPartnersAdapter() {
    }

    @Override
    public LoyaltyPartnersQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        List list = null;
        // A missing key leaves the list null, and a repeated one replaces it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The outer NullableAdapter accepts a JSON null for the whole list. The elements are
            // not wrapped in a NullableAdapter, unlike the list itself, and each one is read as an
            // unbuffered object.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(ClientInfoAdapter.INSTANCE, false))).fromJson(reader, customScalarAdapters);
        }
        // The list goes into the result exactly as read, which may be null.
        return new LoyaltyPartnersQuery.Data(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, LoyaltyPartnersQuery.Data value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("loyaltyPartners");
        // Mirrors fromJson. A null list writes JSON null; otherwise an array is written with one
        // braced object per element.
        new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(ClientInfoAdapter.INSTANCE, false))).toJson(writer, customScalarAdapters, value.getLoyaltyPartners());
    }
}
