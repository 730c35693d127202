/*
 * Writes the prefs variable of the marketing preferences mutation as a nested object built by
 * CommunicationPreferencesInputAdapter. Reading that type is not supported and throws.
 */
package app.graphql.adapter;

import java.io.IOException;

import com.apollographql.apollo3.api.ObjectAdapter;

import app.graphql.adapters.CommunicationPreferencesInputAdapter;
import app.graphql.operations.UpdateMarketingPreferencesMutation;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the $prefs variable of UpdateMarketingPreferencesMutation. It is write-only.
 */
public final class PreferencesInputAdapter implements Adapter<UpdateMarketingPreferencesMutation> {
    /**
     * Single shared instance with no state of its own.
     */
    public static final PreferencesInputAdapter INSTANCE = new PreferencesInputAdapter();

    private PreferencesInputAdapter() {
    }

    /**
     * Throws even for well-formed input, once the null checks on its arguments have passed.
     */
    @Override
    public UpdateMarketingPreferencesMutation fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Variables are only sent, so reading them back is always an error.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Unlike the response-side adapters, no NullableAdapter wraps the preferences object.
     */
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, UpdateMarketingPreferencesMutation value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key goes into the object the writer is currently in, with its value following in its
        // own braces.
        writer.name("prefs");
        // The input object gets its own braces from ObjectAdapter.
        new ObjectAdapter<>(CommunicationPreferencesInputAdapter.INSTANCE, false).toJson(writer, customScalarAdapters, value.getPrefs());
    }
}
