/*
 * Maps the object returned by the update customer preferences mutation, which holds an optional
 * list of optional store objects. The outer adapter wraps the nested PreferredStore adapter in
 * NullableAdapter, ListAdapter, NullableAdapter and a buffered ObjectAdapter. The nested adapter
 * reads each store twice: once for __typename, then after a rewind for the PreferredStore
 * fragment. Writing uses the same chain, putting __typename and the fragment's fields into one
 * object per store.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.operations.UpdateCustomerPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The updateCustomerPreferences object: a preferredStores list whose entries may be null. Each
 * entry is read by the nested PreferredStore adapter.
 */
public final class PreferredStoresAdapter implements Adapter<UpdateCustomerPreferencesMutation.UpdateCustomerPreferences> {
    /**
     * Shared instance of the outer adapter.
     */
    public static final PreferredStoresAdapter INSTANCE = new PreferredStoresAdapter();
    /**
     * selectName key list for the outer object; only preferredStores is matched.
     */
    private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("preferredStores");

    private PreferredStoresAdapter() {
    }

    @Override
    public UpdateCustomerPreferencesMutation.UpdateCustomerPreferences fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Null until a preferredStores key is seen, so a missing key gives a null list. A repeated
        // key replaces the list.
        List list = null;
        // Each entry object is buffered (true) because the PreferredStore adapter rewinds it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // From the outside in: the list itself may be JSON null, each element may be JSON
            // null, and each non-null element is a buffered object. For example, [null, {...}]
            // gives a two-element list whose first entry is null.
            list = (List) new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(PreferredStore.INSTANCE, true)))).fromJson(reader, customScalarAdapters);
        }
        // The list goes into the result as read, possibly null.
        return new UpdateCustomerPreferencesMutation.UpdateCustomerPreferences(list);
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerPreferencesMutation.UpdateCustomerPreferences value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("preferredStores");
        // Uses the same adapter chain as fromJson, buffering included, so the written JSON has the
        // shape that fromJson reads.
        new NullableAdapter<>(new ListAdapter<>(new NullableAdapter<>(new ObjectAdapter<>(PreferredStore.INSTANCE, true)))).toJson(writer, customScalarAdapters, value.getPreferredStores());
    }

    /**
     * One store: __typename plus the FullPreferredStore fragment read from the same object.
     */
    public static final class PreferredStore implements Adapter<UpdateCustomerPreferencesMutation.PreferredStore> {
        /**
         * Shared instance, used on both the read and the write path of the outer adapter.
         */
        public static final PreferredStore INSTANCE = new PreferredStore();
        /**
         * Inside this nested class, this field hides the outer RESPONSE_NAMES, so selectName here
         * matches only __typename.
         */
        private static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

        private PreferredStore() {
        }

        @Override
        public UpdateCustomerPreferencesMutation.PreferredStore fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            // Null until __typename is seen; a repeated key overwrites it.
            String typename = null;
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
            // Read the same object again as the fragment
            reader.rewind();
            // Fully qualified because, inside this code, the simple name PreferredStore refers to
            // this nested adapter class, not the fragment type.
            app.data.fragment.PreferredStore fullPreferredStore = app.data.fragment.PreferredStoreAdapter.INSTANCE.fromJson(reader, customScalarAdapters);
            // Checked after the fragment pass, so a store object with no __typename fails with an
            // exception at this point.
            Intrinsics.checkNotNull(typename);
            // The result pairs the type name with the fragment data read from the same object.
            return new UpdateCustomerPreferencesMutation.PreferredStore(typename, fullPreferredStore);
        }

        @Override
        public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateCustomerPreferencesMutation.PreferredStore value) throws IOException {
            Intrinsics.checkNotNullParameter(writer, "writer");
            Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
            Intrinsics.checkNotNullParameter(value, "value");
            // No braces are opened here, because the buffered ObjectAdapter around this adapter
            // supplies them.
            writer.name("__typename");
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.getTypename());
            // The fragment's fields follow __typename in the same object.
            app.data.fragment.PreferredStoreAdapter.INSTANCE.toJson(writer, customScalarAdapters, value.getFullPreferredStore());
        }
    }
}
