/*
 * Holds the eight nullable address strings of a customer order as immutable Apollo fragment data.
 * The constructor stores each argument without checks, and the getters return the fields
 * unchanged. equals, hashCode and toString all cover the same eight fields in the same order, so
 * two instances are equal exactly when every field matches, with two nulls counting as a match.
 * CustomerOrderAddressFragmentAdapter builds instances from JSON and writes them back out.
 */
package app.data.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.apollographql.apollo3.api.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Address details of a customer order.
 */
public final class CustomerOrderAddressFragment implements Fragment.Data {
    /**
     * Every field is final and may be null, so nothing here requires any part of the address to be
     * present.
     */
    @Nullable
    private final String firstName;
    @Nullable
    private final String lastName;
    @Nullable
    private final String addressLine1;
    @Nullable
    private final String addressLine2;
    @Nullable
    private final String city;
    @Nullable
    private final String state;
    @Nullable
    private final String postalCode;
    @Nullable
    private final String country;

    /**
     * Accepts null for every argument, so an address with no values at all is still a valid
     * instance.
     */
    public CustomerOrderAddressFragment(@Nullable String firstName, @Nullable String lastName, @Nullable String addressLine1, @Nullable String addressLine2, @Nullable String city, @Nullable String state, @Nullable String postalCode, @Nullable String country)  {
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getAddressLine1() {
        return this.addressLine1;
    }

    @Nullable
    public final String getAddressLine2() {
        return this.addressLine2;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getPostalCode() {
        return this.postalCode;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    /**
     * Compares the fields one by one with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise uses String.equals. The first mismatch returns false, and the remaining fields are
     * not checked.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CustomerOrderAddressFragment)) {
            return false;
        } else {
            CustomerOrderAddressFragment it = (CustomerOrderAddressFragment)other;
            if (!Intrinsics.areEqual(this.firstName, it.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, it.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressLine1, it.addressLine1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressLine2, it.addressLine2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, it.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.state, it.state)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postalCode, it.postalCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, it.country)) {
                return false;
            } else {

                return true;
            }
        }
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31, and a null field adds 0. For
     * example, firstName "A" (hash 65) with every other field null gives 65 times 31 to the
     * seventh power, which wraps on int overflow. Equal instances always hash alike because equals
     * uses the same fields.
     */
    public int hashCode() {
        int result = this.firstName == null ? 0 : this.firstName.hashCode();
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.addressLine1 == null ? 0 : this.addressLine1.hashCode());
        result = result * 31 + (this.addressLine2 == null ? 0 : this.addressLine2.hashCode());
        result = result * 31 + (this.city == null ? 0 : this.city.hashCode());
        result = result * 31 + (this.state == null ? 0 : this.state.hashCode());
        result = result * 31 + (this.postalCode == null ? 0 : this.postalCode.hashCode());
        result = result * 31 + (this.country == null ? 0 : this.country.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null, so the output cannot tell a missing value from the
     * string "null".
     */
    @NotNull
    public String toString() {
        return "CustomerOrderAddressFragment(firstName=" + this.firstName + ", lastName=" + this.lastName + ", addressLine1=" + this.addressLine1 + ", addressLine2=" + this.addressLine2 + ", city=" + this.city + ", state=" + this.state + ", postalCode=" + this.postalCode + ", country=" + this.country + ')';
    }
}
