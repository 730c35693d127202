package app.graphql.adapters;

import app.graphql.input.NikeConnectionInfoInput2;

import h1.Adapter;
import h1.Adapters;
import h1.CustomScalarAdapters;

import l1.JsonReader;
import l1.JsonWriter;

import sb.Intrinsics;

/**
 * Writes four required String fields in a fixed order: authCode, codeVerifier, state, redirectUri.
 * None of them is optional.
 */
public final class AuthCodeInputAdapter implements Adapter<NikeConnectionInfoInput2> {
    public static final AuthCodeInputAdapter INSTANCE = new AuthCodeInputAdapter();

    private AuthCodeInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters adapters, NikeConnectionInfoInput2 value) {
        Intrinsics.f(jsonWriter, "writer");
        Intrinsics.f(adapters, "customScalarAdapters");
        Intrinsics.f(value, "value");
        // All four keys are always written. None is checked for empty content here, so blank
        // values are sent as given.
        jsonWriter.r1("authCode");
        Adapter<String> adapter = Adapters.a;
        adapter.toJson(jsonWriter, adapters, value.getAuthCode());
        jsonWriter.r1("codeVerifier");
        adapter.toJson(jsonWriter, adapters, value.getCodeVerifier());
        jsonWriter.r1("state");
        adapter.toJson(jsonWriter, adapters, value.getState());
        jsonWriter.r1("redirectUri");
        adapter.toJson(jsonWriter, adapters, value.getRedirectUri());
    }

    @Override
    public NikeConnectionInfoInput2 fromJson(JsonReader jsonReader, CustomScalarAdapters adapters) {
        Intrinsics.f(jsonReader, "reader");
        Intrinsics.f(adapters, "customScalarAdapters");
        // This input is only sent; fromJson always throws.
        throw new IllegalStateException("Input type used in output position");
    }
}
