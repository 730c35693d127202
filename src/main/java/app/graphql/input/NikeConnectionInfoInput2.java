/*
 * Immutable value of four required connection strings, compared and hashed using all four.
 */
package app.graphql.input;

import kotlin.jvm.internal.Intrinsics;

/**
 * GraphQL NikeConnectionInfoInput: the OAuth PKCE code-exchange values. redirectUri must match the
 * one of the authorization request.
 */
public final class NikeConnectionInfoInput2 {
    private final String authCode;

    private final String codeVerifier;

    private final String state;

    private final String redirectUri;

    public NikeConnectionInfoInput2(String authCode, String codeVerifier, String state, String redirectUri) {
        // A null argument throws before any field is set, and the exception names the first null
        // parameter in declaration order.
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        this.authCode = authCode;
        this.codeVerifier = codeVerifier;
        this.state = state;
        this.redirectUri = redirectUri;
    }

    public final String getAuthCode() {
        return this.authCode;
    }

    public final String getCodeVerifier() {
        return this.codeVerifier;
    }

    public final String getState() {
        return this.state;
    }

    public final String getRedirectUri() {
        return this.redirectUri;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NikeConnectionInfoInput2)) {
            return false;
        }
        NikeConnectionInfoInput2 that = (NikeConnectionInfoInput2)other;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!Intrinsics.areEqual(this.authCode, that.authCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeVerifier, that.codeVerifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }
        return Intrinsics.areEqual(this.redirectUri, that.redirectUri);
    }

    public int hashCode() {
        // Folds the four hashes as ((a*31+b)*31+c)*31+d; for "a", "b", "c", "d" (97 to 100) that
        // gives ((97*31+98)*31+99)*31+100 = 2987074.
        return ((this.authCode.hashCode() * 31 + this.codeVerifier.hashCode()) * 31 + this.state.hashCode()) * 31 + this.redirectUri.hashCode();
    }

    public String toString() {
        // Writes every value in full, authCode and codeVerifier included, under a label that lacks
        // the class name's trailing 2.
        return "NikeConnectionInfoInput(authCode=" + this.authCode + ", codeVerifier=" + this.codeVerifier + ", state=" + this.state + ", redirectUri=" + this.redirectUri + ")";
    }
}
