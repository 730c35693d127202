package app.graphql.adapters;

import app.graphql.input.ShoppingPreferencesInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes shopping preferences. All three fields are optional and are omitted when not Present.
 */
public final class ProductFilterInputAdapter implements Adapter<ShoppingPreferencesInput> {
    public static final ProductFilterInputAdapter INSTANCE = new ProductFilterInputAdapter();

    private ProductFilterInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, ShoppingPreferencesInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        if (value.getBrands() instanceof Optional.Present) {
            jsonWriter.r1("brands");
            // brands and categories are lists whose elements are each written by the String
            // adapter.
            Adapters.e(Adapters.b(Adapters.a(Adapters.a))).d(jsonWriter, adapters, ((Optional.Present) value.getBrands()));
        }

        if (value.getCategories() instanceof Optional.Present) {
            jsonWriter.r1("categories");
            Adapters.e(Adapters.b(Adapters.a(Adapters.a))).d(jsonWriter, adapters, ((Optional.Present) value.getCategories()));
        }

        if (value.getSizes() instanceof Optional.Present) {
            jsonWriter.r1("sizes");
            // Each size entry is written by SizesInputAdapter, so its four keys come from there.
            Adapters.e(Adapters.b(Adapters.d(SizesInputAdapter.INSTANCE, false, 1, null)))
                .d(jsonWriter, adapters, ((Optional.Present) value.getSizes()));
        }
    }

    @Override
    public ShoppingPreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // fromJson always throws; this input is only serialized.
        throw new IllegalStateException("Input type used in output position");
    }
}
