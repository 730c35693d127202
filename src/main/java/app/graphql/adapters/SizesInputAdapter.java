package app.graphql.adapters;

import app.graphql.input.SizePreferencesInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes one size-preference entry. All four keys are always written, in the order mens, womens,
 * boys, girls.
 */
public final class SizesInputAdapter implements Adapter<SizePreferencesInput> {
    public static final SizesInputAdapter INSTANCE = new SizesInputAdapter();

    private SizesInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, SizePreferencesInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        jsonWriter.r1("mensSize");
        Adapter<String> adapter = Adapters.a;
        // Each size gets the same wrapping around the String adapter, so the four values are
        // encoded alike.
        Adapters.a(adapter).d(jsonWriter, adapters, value.getMensSize());
        jsonWriter.r1("womensSize");
        Adapters.a(adapter).d(jsonWriter, adapters, value.getWomensSize());
        jsonWriter.r1("boysSize");
        Adapters.a(adapter).d(jsonWriter, adapters, value.getBoysSize());
        jsonWriter.r1("girlsSize");
        Adapters.a(adapter).d(jsonWriter, adapters, value.getGirlsSize());
    }

    @Override
    public SizePreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
