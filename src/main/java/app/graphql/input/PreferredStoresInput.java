/*
 * Immutable wrapper of an optional store list, equal and hashed as that Optional.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.Intrinsics;

/**
 * The customer's preferred stores, a list of PreferredStoreInput. The key is sent only when Present.
 */
public final class PreferredStoresInput {
    /**
     * Never null itself; Optional.Absent and Present of an empty list are distinct values that do
     * not compare equal.
     */
    private final Optional preferredStores;

    public PreferredStoresInput(Optional preferredStores) {
        // A null Optional throws here, so absence must be passed as Optional.Absent.
        Intrinsics.checkNotNullParameter(preferredStores, "preferredStores");
        this.preferredStores = preferredStores;
    }

    public final Optional getPreferredStores() {
        return this.preferredStores;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferredStoresInput)) {
            return false;
        }
        PreferredStoresInput that = (PreferredStoresInput)other;
        return Intrinsics.areEqual(this.preferredStores, that.preferredStores);
    }

    public int hashCode() {
        // Delegates to the Optional's own hashCode, which covers the wrapped list when Present.
        return this.preferredStores.hashCode();
    }

    public String toString() {
        return "PreferredStoresInput(preferredStores=" + this.preferredStores + ")";
    }
}
