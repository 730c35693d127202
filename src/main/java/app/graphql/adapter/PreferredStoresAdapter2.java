/*
 * Converts the customerPreferences object of PreferredStoresQuery, whose single field
 * preferredStores is a nullable list of nullable store objects read and written by
 * PreferredStoreAdapter.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.PreferredStoresQuery;
import kotlin.collections.CollectionsKt;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import java.util.List;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class PreferredStoresAdapter2 implements Adapter<PreferredStoresQuery.CustomerPreferences> {

    public static final PreferredStoresAdapter2 INSTANCE = new PreferredStoresAdapter2();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("preferredStores");

    private PreferredStoresAdapter2() {
    }

    @Override
    public PreferredStoresQuery.CustomerPreferences fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        List list = null;
        while (reader.selectName(FIELD_NAMES) == 0) {
            // From the outside in, the list may be null, each element may be null, and each
            // non-null element is an object whose braces ObjectAdapter handles. For example,
            // [null, {...}] yields a two-element list whose first entry is null.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(PreferredStoreAdapter.INSTANCE, false)))).fromJson(reader, customScalarAdapters);
        }
        // A missing key gives the same null list as an explicit null.
        return new PreferredStoresQuery.CustomerPreferences(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.CustomerPreferences value) throws IOException {
        writer.name("preferredStores");
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(PreferredStoreAdapter.INSTANCE, false)))).toJson(writer, customScalarAdapters, value.getPreferredStores());
    }
}
