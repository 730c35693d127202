/*
 * Immutable pair of a store number and a long priority, equal only when both match.
 */
package app.graphql.input;

import kotlin.jvm.internal.Intrinsics;

/**
 * One preferred store: its number and its place in the customer's order of stores.
 */
public final class PreferredStoreInput {
    private final String storeNumber;

    /**
     * Any long is accepted; nothing here checks its range or whether it is unique across stores.
     */
    private final long priorityOrder;

    public PreferredStoreInput(String storeNumber, long priorityOrder) {
        Intrinsics.checkNotNullParameter(storeNumber, "storeNumber");
        this.storeNumber = storeNumber;
        this.priorityOrder = priorityOrder;
    }

    public final String getStoreNumber() {
        return this.storeNumber;
    }

    public final long getPriorityOrder() {
        return this.priorityOrder;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreferredStoreInput)) {
            return false;
        }
        PreferredStoreInput that = (PreferredStoreInput)other;
        if (!Intrinsics.areEqual(this.storeNumber, that.storeNumber)) {
            return false;
        }
        // Compared as a primitive, so equality needs exactly the same priority.
        return this.priorityOrder == that.priorityOrder;
    }

    public int hashCode() {
        // Example: storeNumber "A" (hash 65) with priorityOrder 3 gives 65*31+3 = 2018;
        // Long.hashCode folds the upper 32 bits into the lower ones for large values.
        return this.storeNumber.hashCode() * 31 + Long.hashCode(this.priorityOrder);
    }

    public String toString() {
        return "PreferredStoreInput(storeNumber=" + this.storeNumber + ", priorityOrder=" + this.priorityOrder + ")";
    }
}
