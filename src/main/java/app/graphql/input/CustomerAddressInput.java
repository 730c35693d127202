package app.graphql.input;

import h1.N_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fifteen-field address value. city, postalCode, stateProvince and streetAddress1 are plain
 * Strings; the other eleven fields are N_2 values.
 */
public final class CustomerAddressInput {
    private final N_2 addressId;

    private final N_2 associatedCardIds;

    private final N_2 commercial;

    private final String city;

    private final N_2 country;

    private final N_2 email;

    private final N_2 firstName;

    private final N_2 lastName;

    private final N_2 phoneNumber;

    private final String postalCode;

    private final N_2 primary;

    private final N_2 standardized;

    private final String stateProvince;

    private final String streetAddress1;

    private final N_2 streetAddress2;

    /**
     * equals, hashCode and toString use this argument order, not the field declaration order.
     * Reordering arguments changes hash values and the printed text.
     */
    public CustomerAddressInput(N_2 firstName, N_2 lastName, String streetAddress1, N_2 streetAddress2, String city, String stateProvince, String postalCode, N_2 country, N_2 email, N_2 phoneNumber, N_2 primary, N_2 commercial, N_2 standardized, N_2 associatedCardIds, N_2 addressId) {
        // Every argument must be non-null, including the N_2 ones. All checks run before any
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

    public final N_2 getAddressId() {
        return this.addressId;
    }

    public final N_2 getAssociatedCardIds() {
        return this.associatedCardIds;
    }

    public final String getCity() {
        return this.city;
    }

    public final N_2 getCommercial() {
        return this.commercial;
    }

    public final N_2 getCountry() {
        return this.country;
    }

    /**
     * Returns false at the first differing field, checked in argument order. Intrinsics.areEqual
     * would treat two nulls as equal, but the constructor never lets a field be null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerAddressInput)) {
            return false;
        }
        CustomerAddressInput that = (CustomerAddressInput)other;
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
        return Intrinsics.areEqual(this.addressId, that.addressId);
    }

    public final N_2 getEmail() {
        return this.email;
    }

    public final N_2 getFirstName() {
        return this.firstName;
    }

    public final N_2 getLastName() {
        return this.lastName;
    }

    /**
     * Hashes the same fifteen fields that equals compares, in the same order. hashCode must never
     * use a field that equals ignores, or two equal addresses could hash differently.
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
        // Int arithmetic wraps on overflow without error. Different addresses can share a hash, so
        // equals still decides identity in hashed collections.
        return (((((((((((((firstNameHash * 31 + lastNameHash) * 31 + streetAddress1Hash) * 31 + streetAddress2Hash) * 31 + cityHash) * 31 + stateProvinceHash) * 31 + postalCodeHash) * 31 + countryHash) * 31 + emailHash) * 31 + phoneNumberHash) * 31 + primaryHash) * 31 + commercialHash) * 31 + standardizedHash) * 31 + associatedCardIdsHash) * 31 + this.addressId.hashCode();
    }

    public final N_2 getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final N_2 getPrimary() {
        return this.primary;
    }

    public final N_2 getStandardized() {
        return this.standardized;
    }

    public final String getStateProvince() {
        return this.stateProvince;
    }

    public final String getStreetAddress1() {
        return this.streetAddress1;
    }

    public final N_2 getStreetAddress2() {
        return this.streetAddress2;
    }

    /**
     * Prints every field, both String and N_2, in argument order.
     */
    public String toString() {
        N_2 firstName = this.firstName;
        N_2 lastName = this.lastName;
        String streetAddress1 = this.streetAddress1;
        N_2 streetAddress2 = this.streetAddress2;
        String city = this.city;
        String stateProvince = this.stateProvince;
        String postalCode = this.postalCode;
        N_2 country = this.country;
        N_2 email = this.email;
        N_2 phoneNumber = this.phoneNumber;
        N_2 primary = this.primary;
        N_2 commercial = this.commercial;
        N_2 standardized = this.standardized;
        N_2 associatedCardIds = this.associatedCardIds;
        N_2 addressId = this.addressId;
        return "CustomerAddressInput(firstName=" + firstName + ", lastName=" + lastName + ", streetAddress1=" + streetAddress1 + ", streetAddress2=" + streetAddress2 + ", city=" + city + ", stateProvince=" + stateProvince + ", postalCode=" + postalCode + ", country=" + country + ", email=" + email + ", phoneNumber=" + phoneNumber + ", primary=" + primary + ", commercial=" + commercial + ", standardized=" + standardized + ", associatedCardIds=" + associatedCardIds + ", addressId=" + addressId + ")";
    }
}
