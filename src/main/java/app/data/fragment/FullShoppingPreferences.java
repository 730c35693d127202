/*
 * Holds a shopping-preferences fragment as an immutable value: two lists plus a nested Sizes2
 * group of four lists, each level with value-based equals, hashCode and toString.
 * FullShoppingPreferencesAdapter builds instances from JSON and writes them back, and hands the
 * nested group to SizesAdapter. Every field may be null, and the lists are raw types, so only the
 * adapters set the element type, which is nullable strings. Lists are stored by reference without
 * copying, so changing one later changes this object's equals and hashCode.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FullShoppingPreferences implements Fragment.Data {
    /**
     * Nullable; the adapter fills it from a JSON array whose elements are strings or null.
     */
    private final List brands;

    private final List categories;

    /**
     * Null when the JSON had no sizes key or held an explicit null there.
     */
    private final Sizes2 sizes;

    // ---------------------------------------------------------------------------------------------
    public FullShoppingPreferences(List brands, List categories, Sizes2 sizes) {
        this.brands     = brands;
        this.categories = categories;
        this.sizes      = sizes;
    }

    // ---------------------------------------------------------------------------------------------
    public final List getBrands() { return this.brands; }

    public final List getCategories() { return this.categories; }

    public final Sizes2 getSizes() { return this.sizes; }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof FullShoppingPreferences)) {
            return false;
        }

        FullShoppingPreferences other = (FullShoppingPreferences) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists match
        // only with the same elements in the same order, and sizes compare through Sizes2.equals.
        if (!Intrinsics.areEqual(this.brands,     other.brands)) { return false; }
        if (!Intrinsics.areEqual(this.categories, other.categories)) { return false; }
        if (!Intrinsics.areEqual(this.sizes,      other.sizes)) { return false; }

        return true;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31 and counts null as 0, matching equals field
        // for field; with only brands set, hash b, the result is b·31·31 = 961b, and overflow
        // wraps silently.
        int result = this.brands     == null ? 0 : this.brands.hashCode();
        result = 31 * result + (this.categories == null ? 0 : this.categories.hashCode());
        result = 31 * result + (this.sizes      == null ? 0 : this.sizes.hashCode());

        return result;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // Lists print through their own toString and sizes in Sizes2's format, e.g.
        // FullShoppingPreferences(brands=[A, B], categories=null, sizes=null).
        String res  = "FullShoppingPreferences(";
        res += "brands="       + this.brands;
        res += ", categories=" + this.categories;
        res += ", sizes="      + this.sizes + ')';

        return res;
    }

    // ---------------------------------------------------------------------------------------------
    public static final class Sizes2 {
        /**
         * Four nullable size lists; SizesAdapter fills each from a JSON array of nullable strings,
         * one per name in its FIELD_NAMES.
         */
        private final List mensSize;

        private final List womensSize;

        private final List boysSize;

        private final List girlsSize;

        public Sizes2(List mensSize, List womensSize, List boysSize, List girlsSize) {
            this.mensSize = mensSize;
            this.womensSize = womensSize;
            this.boysSize = boysSize;
            this.girlsSize = girlsSize;
        }

        public final List getBoysSize() { return this.boysSize; }

        public final List getGirlsSize() { return this.girlsSize; }

        public final List getMensSize() { return this.mensSize; }

        public final List getWomensSize() { return this.womensSize; }

        // -----------------------------------------------------------------------------------------
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof Sizes2)) {
                return false;
            }

            Sizes2 other = (Sizes2) o;
            // Uses the same comparison as the outer equals, in constructor order; the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.mensSize,     other.mensSize)) { return false; }
            if (!Intrinsics.areEqual(this.womensSize,   other.womensSize)) { return false; }
            if (!Intrinsics.areEqual(this.boysSize,     other.boysSize)) { return false; }
            if (!Intrinsics.areEqual(this.girlsSize,    other.girlsSize)) { return false; }

            return true;
        }

        // -----------------------------------------------------------------------------------------
        @Override
        public int hashCode() {
            // Uses the same fold as the outer hashCode: with only mensSize set, hash m, the result
            // is m·31³ = 29791m, while with only girlsSize set it is that list's hash alone.
            int result = this.mensSize   == null ? 0 : this.mensSize.hashCode();
            result = 31 * result + (this.womensSize == null ? 0 : this.womensSize.hashCode());
            result = 31 * result + (this.boysSize   == null ? 0 : this.boysSize.hashCode());
            result = 31 * result + (this.girlsSize  == null ? 0 : this.girlsSize.hashCode());

            return result;
        }

        // -----------------------------------------------------------------------------------------
        @Override
        public String toString() {
            // Output begins with "Sizes(" rather than the class name, e.g. Sizes(mensSize=[M],
            // womensSize=null, boysSize=null, girlsSize=null).
            String res  = "Sizes(";
            res += "mensSize="   + this.mensSize;
            res += ", womensSize=" + this.womensSize;
            res += ", boysSize="   + this.boysSize;
            res += ", girlsSize="  + this.girlsSize + ')';

            return res;
        }
    }

}
