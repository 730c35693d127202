/*
 * Serializes a marketing-preferences input as up to two nullable boolean flags, one per
 * communication channel. Each flag is wrapped in an Optional and written only when Present, so an
 * input with both Absent produces no pairs at all and leaves the enclosing object empty. The JSON
 * keys differ from the getter names, so the key strings here, not the Java property names, are
 * what the server matches. fromJson always throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import com.apollographql.apollo3.api.PresentAdapter;

import app.graphql.input.MarketingPreferencesInput;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicationPreferencesInputAdapter implements Adapter<MarketingPreferencesInput> {
    public static final CommunicationPreferencesInputAdapter INSTANCE = new CommunicationPreferencesInputAdapter();

    private CommunicationPreferencesInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, MarketingPreferencesInput value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");

        // Present(true) writes the key with true, Present(null) writes the key with an explicit
        // null, and Absent skips both the name and the value.
        if (value.getCommunicationAcme() instanceof Optional.Present) {
            jsonWriter.name("communicationVallaRio");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getCommunicationAcme());
        }

        if (value.getCommunicationGlobex() instanceof Optional.Present) {
            jsonWriter.name("communicationFinishLine");
            new PresentAdapter<>(Adapters.NullableBooleanAdapter).toJson(jsonWriter, adapters, (Optional.Present) value.getCommunicationGlobex());
        }
    }

    @Override
    public MarketingPreferencesInput fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
