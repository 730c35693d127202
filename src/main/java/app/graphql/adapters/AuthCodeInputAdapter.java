/*
 * Serializes an authorization-code input into request JSON as four required string pairs:
 * authCode, codeVerifier, state and redirectUri, in that order. None of the fields is optional, so
 * each key is written on every call. The caller must have opened the enclosing object, and
 * fromJson always throws, as input types are written, never read.
 */
package app.graphql.adapters;

import java.io.IOException;

import app.graphql.input.NikeConnectionInfoInput2;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCodeInputAdapter implements Adapter<NikeConnectionInfoInput2> {
    /**
     * Stateless shared instance used in place of construction, which the private constructor
     * blocks.
     */
    public static final AuthCodeInputAdapter INSTANCE = new AuthCodeInputAdapter();

    private AuthCodeInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, NikeConnectionInfoInput2 value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        jsonWriter.name("authCode");
        // The same non-null string adapter serves all four fields, so fields c, v, s and r come
        // out as "authCode":"c","codeVerifier":"v","state":"s","redirectUri":"r".
        Adapter<String> adapter = Adapters.StringAdapter;
        adapter.toJson(jsonWriter, adapters, value.getAuthCode());
        jsonWriter.name("codeVerifier");
        adapter.toJson(jsonWriter, adapters, value.getCodeVerifier());
        jsonWriter.name("state");
        adapter.toJson(jsonWriter, adapters, value.getState());
        jsonWriter.name("redirectUri");
        adapter.toJson(jsonWriter, adapters, value.getRedirectUri());
    }

    @Override
    public NikeConnectionInfoInput2 fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(adapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }
}
