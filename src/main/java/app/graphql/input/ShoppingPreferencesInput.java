/*
 * Carries three Optional shopping preferences as an immutable value; the constructor rejects null
 * references, and equality, hashing and the text form all use the fields in constructor order.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingPreferencesInput {
    private final Optional brands;

    private final Optional categories;

    private final Optional sizes;

    /**
     * All three arguments are Optional, so mixing up their positions compiles without error and
     * passes the null checks.
     */
    public ShoppingPreferencesInput(Optional brands, Optional categories, Optional sizes) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        this.brands = brands;
        this.categories = categories;
        this.sizes = sizes;
    }

    public final Optional getBrands() {
        return this.brands;
    }

    public final Optional getCategories() {
        return this.categories;
    }

    public final Optional getSizes() {
        return this.sizes;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Since the class is final, instanceof here admits only this exact class, and null fails
        // the test.
        if (!(other instanceof ShoppingPreferencesInput)) {
            return false;
        }
        ShoppingPreferencesInput that = (ShoppingPreferencesInput)other;
        // Stops at the first mismatching field; each comparison uses that field's own equals.
        if (!Intrinsics.areEqual(this.brands, that.brands)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, that.categories)) {
            return false;
        }
        return Intrinsics.areEqual(this.sizes, that.sizes);
    }

    public int hashCode() {
        int brandsHash = this.brands.hashCode();
        int categoriesHash = this.categories.hashCode();
        // Example: field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026; for large hashes the int
        // arithmetic wraps silently.
        return (brandsHash * 31 + categoriesHash) * 31 + this.sizes.hashCode();
    }

    public String toString() {
        Optional brands = this.brands;
        Optional categories = this.categories;
        Optional sizes = this.sizes;
        return "ShoppingPreferencesInput(brands=" + brands + ", categories=" + categories + ", sizes=" + sizes + ")";
    }
}
