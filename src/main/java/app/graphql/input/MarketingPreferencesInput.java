/*
 * Holds two Optional preference values as an immutable pair: the constructor rejects null for
 * either, and equals, hashCode and toString all compare or print them in constructor-argument
 * order. Leaving a value out still needs an Optional object, not null.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.Intrinsics;

public final class MarketingPreferencesInput {
    /**
     * Fields are declared in the reverse of the constructor's argument order; the methods below
     * follow argument order, not this one.
     */
    private final Optional communicationGlobex;

    private final Optional communicationAcme;

    /**
     * Both arguments must be non-null. Both are Optional, so passing them swapped still compiles;
     * callers have to match the argument names.
     */
    public MarketingPreferencesInput(Optional communicationAcme, Optional communicationGlobex) {
        Intrinsics.checkNotNullParameter(communicationAcme, "communicationAcme");
        Intrinsics.checkNotNullParameter(communicationGlobex, "communicationGlobex");
        this.communicationAcme = communicationAcme;
        this.communicationGlobex = communicationGlobex;
    }

    public final Optional getCommunicationGlobex() {
        return this.communicationGlobex;
    }

    public final Optional getCommunicationAcme() {
        return this.communicationAcme;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(other instanceof MarketingPreferencesInput)) {
            return false;
        }
        MarketingPreferencesInput that = (MarketingPreferencesInput)other;
        if (!Intrinsics.areEqual(this.communicationAcme, that.communicationAcme)) {
            return false;
        }
        return Intrinsics.areEqual(this.communicationGlobex, that.communicationGlobex);
    }

    /**
     * Two-field form of the 31-multiplier hash: if the first argument's Optional hashes to 2 and
     * the second to 5, the result is 2*31+5 = 67.
     */
    public int hashCode() {
        int communicationAcmeHash = this.communicationAcme.hashCode();
        return communicationAcmeHash * 31 + this.communicationGlobex.hashCode();
    }

    public String toString() {
        Optional communicationAcme = this.communicationAcme;
        Optional communicationGlobex = this.communicationGlobex;
        return "MarketingPreferencesInput(communicationAcme=" + communicationAcme + ", communicationGlobex=" + communicationGlobex + ")";
    }
}
