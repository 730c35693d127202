/*
 * Represents one address as an immutable value with fifteen fields. The constructor rejects a null
 * reference for every argument and stores each one as given, and the getters return those same
 * references. equals, hashCode and toString all walk the fields in constructor-argument order, and
 * equals and hashCode must keep covering the same fields for equal objects to hash alike. Because
 * even the Optional fields must be non-null, a value meant to be left out is passed as an Optional
 * object such as Optional.Absent.INSTANCE, never as null.
 */
package app.graphql.input;

import com.apollographql.apollo3.api.Optional;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fifteen-field address value. city, postalCode, stateProvince and streetAddress1 are plain
 * Strings; the other eleven fields are Optional values.
 */
public final class CustomerAddressInput {
    /**
     * Declaration order here differs from the constructor's argument order; the constructor,
     * equals, hashCode and toString all use the argument order instead.
     */
    private final Optional addressId;

    private final Optional associatedCardIds;

    private final Optional commercial;

    private final String city;

    private final Optional country;

    private final Optional email;

    private final Optional firstName;

    private final Optional lastName;

    private final Optional phoneNumber;

    private final String postalCode;

    private final Optional primary;

    private final Optional standardized;

    private final String stateProvince;

    private final String streetAddress1;

    private final Optional streetAddress2;

    /**
     * city, stateProvince and postalCode are three adjacent String arguments, so passing two of
     * them in the wrong order compiles and is not caught by the null checks; the same holds for
     * neighbouring Optional arguments such as primary, commercial and standardized.
     */
    public CustomerAddressInput(Optional firstName, Optional lastName, String streetAddress1, Optional streetAddress2, String city, String stateProvince, String postalCode, Optional country, Optional email, Optional phoneNumber, Optional primary, Optional commercial, Optional standardized, Optional associatedCardIds, Optional addressId) {
        // Every argument must be non-null, including the Optional ones. All checks run before any
        // assignment, so a failed check never leaves a partly built object.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(streetAddress1, "streetAddress1");
        Intrinsics.checkNotNullParameter(streetAddress2, "streetAddress2");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(stateProvince, "stateProvince");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(primary, "primary");
        Intrinsics.checkNotNullParameter(commercial, "commercial");
        Intrinsics.checkNotNullParameter(standardized, "standardized");
        Intrinsics.checkNotNullParameter(associatedCardIds, "associatedCardIds");
        Intrinsics.checkNotNullParameter(addressId, "addressId");
        // Each field keeps the exact reference passed in; nothing is converted, trimmed or
        // validated beyond the null checks above.
        this.firstName = firstName;
        this.lastName = lastName;
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
        this.city = city;
        this.stateProvince = stateProvince;
        this.postalCode = postalCode;
        this.country = country;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.primary = primary;
        this.commercial = commercial;
        this.standardized = standardized;
        this.associatedCardIds = associatedCardIds;
        this.addressId = addressId;
    }

    /**
     * Getters return the stored references, the same ones that equals and hashCode use.
     */
    public final Optional getAddressId() {
        return this.addressId;
    }

    public final Optional getAssociatedCardIds() {
        return this.associatedCardIds;
    }

    public final String getCity() {
        return this.city;
    }

    public final Optional getCommercial() {
        return this.commercial;
    }

    public final Optional getCountry() {
        return this.country;
    }

    /**
     * Returns true at once for the same object, false for null or any other class, and otherwise
     * compares fields in argument order, returning false at the first mismatch; two inputs that
     * differ only in addressId pass every check until the final line.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerAddressInput)) {
            return false;
        }
        CustomerAddressInput that = (CustomerAddressInput)other;
        // Intrinsics.areEqual handles null first and otherwise calls the first value's equals, so
        // each field, String or Optional, decides its own equality.
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetAddress1, that.streetAddress1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streetAddress2, that.streetAddress2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateProvince, that.stateProvince)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, that.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, that.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.primary, that.primary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commercial, that.commercial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.standardized, that.standardized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.associatedCardIds, that.associatedCardIds)) {
            return false;
        }
        // addressId is compared last, matching its place as the final constructor argument and the
        // last term of hashCode.
        return Intrinsics.areEqual(this.addressId, that.addressId);
    }

    public final Optional getEmail() {
        return this.email;
    }

    public final Optional getFirstName() {
        return this.firstName;
    }

    public final Optional getLastName() {
        return this.lastName;
    }

    /**
     * Combines the fifteen field hashes with the multiplier 31 in argument order, the same fields
     * equals checks; calling hashCode on each field directly relies on the constructor having
     * rejected nulls.
     */
    public int hashCode() {
        int firstNameHash = this.firstName.hashCode();
        int lastNameHash = this.lastName.hashCode();
        int streetAddress1Hash = this.streetAddress1.hashCode();
        int streetAddress2Hash = this.streetAddress2.hashCode();
        int cityHash = this.city.hashCode();
        int stateProvinceHash = this.stateProvince.hashCode();
        int postalCodeHash = this.postalCode.hashCode();
        int countryHash = this.country.hashCode();
        int emailHash = this.email.hashCode();
        int phoneNumberHash = this.phoneNumber.hashCode();
        int primaryHash = this.primary.hashCode();
        int commercialHash = this.commercial.hashCode();
        int standardizedHash = this.standardized.hashCode();
        int associatedCardIdsHash = this.associatedCardIds.hashCode();
        // Worked case: if firstName hashed to 1 and every other field to 0, the result would be 31
        // to the fourteenth power reduced to 32 bits; int arithmetic wraps on overflow without
        // error, which is harmless because only agreement with equals matters.
        return (((((((((((((firstNameHash * 31 + lastNameHash) * 31 + streetAddress1Hash) * 31 + streetAddress2Hash) * 31 + cityHash) * 31 + stateProvinceHash) * 31 + postalCodeHash) * 31 + countryHash) * 31 + emailHash) * 31 + phoneNumberHash) * 31 + primaryHash) * 31 + commercialHash) * 31 + standardizedHash) * 31 + associatedCardIdsHash) * 31 + this.addressId.hashCode();
    }

    public final Optional getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final Optional getPrimary() {
        return this.primary;
    }

    public final Optional getStandardized() {
        return this.standardized;
    }

    public final String getStateProvince() {
        return this.stateProvince;
    }

    public final String getStreetAddress1() {
        return this.streetAddress1;
    }

    public final Optional getStreetAddress2() {
        return this.streetAddress2;
    }

    /**
     * Prints every field, both String and Optional, in argument order.
     */
    public String toString() {
        Optional firstName = this.firstName;
        Optional lastName = this.lastName;
        String streetAddress1 = this.streetAddress1;
        Optional streetAddress2 = this.streetAddress2;
        String city = this.city;
        String stateProvince = this.stateProvince;
        String postalCode = this.postalCode;
        Optional country = this.country;
        Optional email = this.email;
        Optional phoneNumber = this.phoneNumber;
        Optional primary = this.primary;
        Optional commercial = this.commercial;
        Optional standardized = this.standardized;
        Optional associatedCardIds = this.associatedCardIds;
        Optional addressId = this.addressId;
        // Every field, including email and phoneNumber, appears in this text, so logging the
        // object writes those values out.
        return "CustomerAddressInput(firstName=" + firstName + ", lastName=" + lastName + ", streetAddress1=" + streetAddress1 + ", streetAddress2=" + streetAddress2 + ", city=" + city + ", stateProvince=" + stateProvince + ", postalCode=" + postalCode + ", country=" + country + ", email=" + email + ", phoneNumber=" + phoneNumber + ", primary=" + primary + ", commercial=" + commercial + ", standardized=" + standardized + ", associatedCardIds=" + associatedCardIds + ", addressId=" + addressId + ")";
    }
}
