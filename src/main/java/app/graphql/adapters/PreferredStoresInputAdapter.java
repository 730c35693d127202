/*
 * Serializes a preferred-stores input whose one field is an optional, nullable list of store
 * objects. When the field is Absent nothing is written and the enclosing object stays empty.
 * fromJson always throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.ListAdapter;
import com.apollographql.apollo3.api.NullableAdapter;
import com.apollographql.apollo3.api.ObjectAdapter;
import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.PreferredStoresInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredStoresInputAdapter implements Adapter<PreferredStoresInput> {
    /**
     * Stateless shared instance.
     */
    public static final PreferredStoresInputAdapter INSTANCE = new PreferredStoresInputAdapter();

    private PreferredStoresInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, PreferredStoresInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The adapter chain unwraps layer by layer. PresentAdapter takes the value out of the
        // Optional, NullableAdapter writes null for Present(null), ListAdapter opens an array, and
        // ObjectAdapter brackets each StoreInputAdapter element. For one store this gives
        // "preferredStores":[{"storeNumber":"12","priorityOrder":1}].
        if (value.getPreferredStores() instanceof Optional.Present) {
            jsonWriter.name("preferredStores");
            new PresentAdapter<>(new NullableAdapter<>(new ListAdapter<>(new ObjectAdapter<>(StoreInputAdapter.INSTANCE, false))))
                .toJson(jsonWriter, adapters, ((Optional.Present) value.getPreferredStores()));
        }
    }

    @Override
    public PreferredStoresInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
