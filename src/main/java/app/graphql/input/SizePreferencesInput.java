/*
 * Holds four size lists as an immutable wrapper: the constructor requires every list to be
 * non-null, and equals, hashCode and toString take them in constructor order mensSize, womensSize,
 * boysSize, girlsSize. No field here is Optional, so none can be left out; an empty list is how to
 * give no sizes.
 */
package app.graphql.input;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SizePreferencesInput {
    /**
     * Fields keep the caller's List references; if a passed list is mutable and later changed,
     * this object's equals and hashCode change with it.
     */
    private final List boysSize;

    private final List girlsSize;

    private final List mensSize;

    private final List womensSize;

    public SizePreferencesInput(List mensSize, List womensSize, List boysSize, List girlsSize) {
        Intrinsics.checkNotNullParameter(mensSize, "mensSize");
        Intrinsics.checkNotNullParameter(womensSize, "womensSize");
        Intrinsics.checkNotNullParameter(boysSize, "boysSize");
        Intrinsics.checkNotNullParameter(girlsSize, "girlsSize");
        this.mensSize = mensSize;
        this.womensSize = womensSize;
        this.boysSize = boysSize;
        this.girlsSize = girlsSize;
    }

    public final List getBoysSize() {
        return this.boysSize;
    }

    public final List getGirlsSize() {
        return this.girlsSize;
    }

    public final List getMensSize() {
        return this.mensSize;
    }

    public final List getWomensSize() {
        return this.womensSize;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizePreferencesInput)) {
            return false;
        }
        SizePreferencesInput that = (SizePreferencesInput)other;
        // List equality compares elements pairwise in order, so the same sizes in a different
        // order are not equal.
        if (!Intrinsics.areEqual(this.mensSize, that.mensSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.womensSize, that.womensSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boysSize, that.boysSize)) {
            return false;
        }
        return Intrinsics.areEqual(this.girlsSize, that.girlsSize);
    }

    public int hashCode() {
        int mensHash = this.mensSize.hashCode();
        int womensHash = this.womensSize.hashCode();
        int boysHash = this.boysSize.hashCode();
        // Per the List contract an empty list hashes to 1, so four empty lists give
        // ((1*31+1)*31+1)*31+1 = 30784.
        return ((mensHash * 31 + womensHash) * 31 + boysHash) * 31 + this.girlsSize.hashCode();
    }

    public String toString() {
        List mensSize = this.mensSize;
        List womensSize = this.womensSize;
        List boysSize = this.boysSize;
        List girlsSize = this.girlsSize;
        return "SizePreferencesInput(mensSize=" + mensSize + ", womensSize=" + womensSize + ", boysSize=" + boysSize + ", girlsSize=" + girlsSize + ")";
    }
}
