package app.graphql.adapters;

import app.graphql.input.MarketingPreferencesInput;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;
import h1.Optional;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes the two marketing flags. Each is sent only when Present, so leaving one absent omits just
 * that key.
 */
public final class CommunicationPreferencesInputAdapter implements Adapter<MarketingPreferencesInput> {
    public static final CommunicationPreferencesInputAdapter INSTANCE = new CommunicationPreferencesInputAdapter();

    private CommunicationPreferencesInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, MarketingPreferencesInput value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");

        // Both keys share one value adapter. When both are set they appear in this order.
        if (value.getCommunicationVallaRio() instanceof Optional.Present) {
            jsonWriter.r1("communicationVallaRio");
            Adapters.e(Adapters.l).d(jsonWriter, adapters, (Optional.Present) value.getCommunicationVallaRio());
        }

        if (value.getCommunicationFinishLine() instanceof Optional.Present) {
            jsonWriter.r1("communicationFinishLine");
            Adapters.e(Adapters.l).d(jsonWriter, adapters, (Optional.Present) value.getCommunicationFinishLine());
        }
    }

    @Override
    public MarketingPreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // Write-only type: any attempt to read it always throws IllegalStateException.
        throw new IllegalStateException("Input type used in output position");
    }
}
