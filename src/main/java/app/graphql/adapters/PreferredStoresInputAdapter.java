package app.graphql.adapters;

import app.graphql.input.PreferredStoresInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes the preferred-store list. The whole field is left out when it is not Present.
 */
public final class PreferredStoresInputAdapter implements Adapter<PreferredStoresInput> {
    public static final PreferredStoresInputAdapter INSTANCE = new PreferredStoresInputAdapter();

    private PreferredStoresInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, PreferredStoresInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        if (value.getPreferredStores() instanceof Optional.Present) {
            jsonWriter.r1("preferredStores");
            // Each store in the list is written by StoreInputAdapter.INSTANCE, so the element keys
            // and their order come from there.
            Adapters.e(Adapters.b(Adapters.a(Adapters.d(StoreInputAdapter.INSTANCE, false, 1, null))))
                .d(jsonWriter, adapters, ((Optional.Present) value.getPreferredStores()));
        }
    }

    @Override
    public PreferredStoresInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
