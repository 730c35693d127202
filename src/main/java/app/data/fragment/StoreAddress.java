/*
 * Holds a store address fragment of six required strings, with value-based equals, hashCode and
 * toString. The constructor rejects null for every field. StoreAddressAdapter2 reads the object
 * from JSON and checks that each field is present before calling the constructor. Because no field
 * can be null, hashCode calls each field's hashCode directly.
 */
package app.data.fragment;

import com.apollographql.apollo3.api.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class StoreAddress implements Fragment.Data {
    private final String city;

    private final String postalCode;

    private final String postalCodeExt;

    private final String stateProvince;

    private final String streetAddress1;

    private final String streetAddress2;

    public StoreAddress(String city, String postalCode, String postalCodeExt, String stateProvince, String streetAddress1, String streetAddress2) {
        // Null for any parameter throws here, so every instance holds six non-null strings;
        // hashCode depends on this.
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(postalCodeExt, "postalCodeExt");
        Intrinsics.checkNotNullParameter(stateProvince, "stateProvince");
        Intrinsics.checkNotNullParameter(streetAddress1, "streetAddress1");
        Intrinsics.checkNotNullParameter(streetAddress2, "streetAddress2");

        this.city           = city;
        this.postalCode     = postalCode;
        this.postalCodeExt  = postalCodeExt;
        this.stateProvince  = stateProvince;
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
    }

    public final String getCity() { return city; }

    public final String getPostalCode() { return postalCode; }

    public final String getPostalCodeExt() { return postalCodeExt; }

    public final String getStateProvince() { return stateProvince; }

    public final String getStreetAddress1() { return streetAddress1; }

    public final String getStreetAddress2() { return streetAddress2; }

    // ---------------------------------------------------------------------------------------------
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof StoreAddress)) {
            return false;
        }

        StoreAddress other = (StoreAddress) o;
        // areEqual tolerates nulls, but after the constructor checks no field is null, so this
        // amounts to String.equals field by field.
        if (!Intrinsics.areEqual(this.city,           other.city)) { return false; }
        if (!Intrinsics.areEqual(this.postalCode,     other.postalCode)) { return false; }
        if (!Intrinsics.areEqual(this.postalCodeExt,  other.postalCodeExt)) { return false; }
        if (!Intrinsics.areEqual(this.stateProvince,  other.stateProvince)) { return false; }
        if (!Intrinsics.areEqual(this.streetAddress1, other.streetAddress1)) { return false; }
        if (!Intrinsics.areEqual(this.streetAddress2, other.streetAddress2)) { return false; }

        return true;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public int hashCode() {
        // Has no null guards, unlike the nullable fragments. Each later field multiplies the
        // earlier result by 31 again, so city's hash ends up weighted by 31⁵ = 28629151 before int
        // overflow wraps it.
        int result = this.city.hashCode();
        result = 31 * result + this.postalCode.hashCode();
        result = 31 * result + this.postalCodeExt.hashCode();
        result = 31 * result + this.stateProvince.hashCode();
        result = 31 * result + this.streetAddress1.hashCode();
        result = 31 * result + this.streetAddress2.hashCode();

        return result;
    }

    // ---------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // The label reads "FullStoreAddressFragment(" although the class is StoreAddress, e.g.
        // FullStoreAddressFragment(city=X, postalCode=…, …, streetAddress2=…).
        String res  = "FullStoreAddressFragment(";
        res += "city="           + this.city;
        res += ", postalCode="   + this.postalCode;
        res += ", postalCodeExt=" + this.postalCodeExt;
        res += ", stateProvince=" + this.stateProvince;
        res += ", streetAddress1=" + this.streetAddress1;
        res += ", streetAddress2=" + this.streetAddress2 + ')';

        return res;
    }
}
