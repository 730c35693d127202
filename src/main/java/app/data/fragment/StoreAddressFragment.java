/*
 * Holds the same six address fields as StoreAddress, but each one is nullable and unchecked, with
 * value-based equals, hashCode and toString. StoreAddressFragmentAdapter fills it from JSON with
 * nullable string readers, so partial addresses are kept as they arrive. The two are separate
 * final classes, so equals never matches a StoreAddress, even with identical contents.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class StoreAddressFragment implements Fragment.Data {
    private final String streetAddress1;

    private final String streetAddress2;

    private final String city;

    private final String stateProvince;

    private final String postalCode;

    private final String postalCodeExt;

    // ---------------------------------------------------------------------------------------------
    public StoreAddressFragment(String streetAddress1, String streetAddress2, String city,
                                String stateProvince, String postalCode, String postalCodeExt) {
        // There is no validation, so any argument may be null; parameter order starts with the
        // street lines, while StoreAddress starts with city.
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
        this.city           = city;
        this.stateProvince  = stateProvince;
        this.postalCode     = postalCode;
        this.postalCodeExt  = postalCodeExt;
    }

    // ---------------------------------------------------------------------------------------------
    public final String getCity() { return this.city; }

    public final String getPostalCode() { return this.postalCode; }

    public final String getPostalCodeExt() { return this.postalCodeExt; }

    public final String getStateProvince() { return this.stateProvince; }

    public final String getStreetAddress1() { return this.streetAddress1; }

    public final String getStreetAddress2() { return this.streetAddress2; }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof StoreAddressFragment)) {
            return false;
        }

        StoreAddressFragment other = (StoreAddressFragment) o;
        // Compares fields with null counted equal to null, in declaration order, so two fragments
        // whose fields are all null are equal.
        if (!Intrinsics.areEqual(this.streetAddress1, other.streetAddress1)) { return false; }
        if (!Intrinsics.areEqual(this.streetAddress2, other.streetAddress2)) { return false; }
        if (!Intrinsics.areEqual(this.city,           other.city)) { return false; }
        if (!Intrinsics.areEqual(this.stateProvince,  other.stateProvince)) { return false; }
        if (!Intrinsics.areEqual(this.postalCode,     other.postalCode)) { return false; }
        if (!Intrinsics.areEqual(this.postalCodeExt,  other.postalCodeExt)) { return false; }

        return true;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Folds with multiplier 31 and counts null as 0: a fragment with all fields null hashes to
        // 0, and one with only postalCodeExt set hashes to that string's hash alone.
        int result = this.streetAddress1 == null ? 0 : this.streetAddress1.hashCode();
        result = 31 * result + (this.streetAddress2 == null ? 0 : this.streetAddress2.hashCode());
        result = 31 * result + (this.city           == null ? 0 : this.city.hashCode());
        result = 31 * result + (this.stateProvince  == null ? 0 : this.stateProvince.hashCode());
        result = 31 * result + (this.postalCode     == null ? 0 : this.postalCode.hashCode());
        result = 31 * result + (this.postalCodeExt  == null ? 0 : this.postalCodeExt.hashCode());

        return result;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // Null fields print as "null", e.g. StoreAddressFragment(streetAddress1=null,
        // streetAddress2=null, city=X, …).
        String res  = "StoreAddressFragment(";
        res += "streetAddress1=" + this.streetAddress1;
        res += ", streetAddress2=" + this.streetAddress2;
        res += ", city="            + this.city;
        res += ", stateProvince="   + this.stateProvince;
        res += ", postalCode="      + this.postalCode;
        res += ", postalCodeExt="   + this.postalCodeExt + ')';

        return res;
    }
}
