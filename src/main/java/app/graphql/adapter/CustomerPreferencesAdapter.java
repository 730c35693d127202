/*
 * Converts the top-level data of PreferredStoresQuery, a single nullable customerPreferences
 * object. PreferredStoresAdapter2 handles its inner fields while ObjectAdapter supplies the
 * braces, and the read and write sides use the same adapter chain.
 */
package app.graphql.adapter;

import java.io.IOException;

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

public final class CustomerPreferencesAdapter implements Adapter<PreferredStoresQuery.Data> {

    public static final CustomerPreferencesAdapter INSTANCE = new CustomerPreferencesAdapter();

    private static final List<String> FIELD_NAMES = CollectionsKt.listOf("customerPreferences");

    private CustomerPreferencesAdapter() {
    }

    @Override
    public PreferredStoresQuery.Data fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        PreferredStoresQuery.CustomerPreferences customerPreferences = null;
        // Continues only while the next listed name is customerPreferences, at index 0. A repeated
        // key replaces the earlier object.
        while (reader.selectName(FIELD_NAMES) == 0) {
            customerPreferences = (PreferredStoresQuery.CustomerPreferences) new NullableAdapter<>(new ObjectAdapter<>(PreferredStoresAdapter2.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        // An absent or null customerPreferences yields a Data holding null.
        return new PreferredStoresQuery.Data(customerPreferences);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, PreferredStoresQuery.Data value) throws IOException {
        writer.name("customerPreferences");
        // The name is always emitted, so a null value is written as an explicit JSON null.
        new NullableAdapter<>(new ObjectAdapter<>(PreferredStoresAdapter2.INSTANCE, false)).toJson(writer, customScalarAdapters, value.getCustomerPreferences());
    }
}
