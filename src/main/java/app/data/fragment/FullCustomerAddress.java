/*
 * Holds one customer address as immutable Apollo fragment data. Four strings are required: the
 * first street line, city, state or province, and postal code. The other eleven fields are
 * optional and cover names, country, email, phone, three Boolean flags, a list of card ids and an
 * address id. The constructor rejects null for the four required strings and stores everything
 * else as given. equals, hashCode and toString all walk the fifteen fields in declaration order,
 * and FullCustomerAddressAdapter creates and serialises instances.
 */
package app.data.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.apollographql.apollo3.api.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FullCustomerAddress implements Fragment.Data {
    @Nullable
    private final String firstName;
    @Nullable
    private final String lastName;
    /**
     * Required: the constructor throws if this is null, so the getter can return it without a
     * guard.
     */
    @NotNull
    private final String streetAddress1;
    @Nullable
    private final String streetAddress2;
    @NotNull
    private final String city;
    @NotNull
    private final String stateProvince;
    @NotNull
    private final String postalCode;
    @Nullable
    private final String country;
    @Nullable
    private final String email;
    @Nullable
    private final String phoneNumber;
    /**
     * The three flags are boxed Boolean, so null stands for an unknown value that is distinct from
     * false.
     */
    @Nullable
    private final Boolean primary;
    @Nullable
    private final Boolean commercial;
    @Nullable
    private final Boolean standardized;
    /**
     * The list reference is stored exactly as passed. If that list is mutable and a caller changes
     * it later, this object's equality and hash change too. When built by
     * FullCustomerAddressAdapter, its elements may be null.
     */
    @Nullable
    private final List<String> associatedCardIds;
    /**
     * Optional, and compared like any other field. Two records with identical address text but
     * different ids are therefore not equal.
     */
    @Nullable
    private final String addressId;

    /**
     * Checks the four required arguments before assigning any field, so a null one throws, naming
     * the parameter, and no partly built object results. The eleven optional arguments are stored
     * without checks.
     */
    public FullCustomerAddress(@Nullable String firstName, @Nullable String lastName, @NotNull String streetAddress1, @Nullable String streetAddress2, @NotNull String city, @NotNull String stateProvince, @NotNull String postalCode, @Nullable String country, @Nullable String email, @Nullable String phoneNumber, @Nullable Boolean primary, @Nullable Boolean commercial, @Nullable Boolean standardized, @Nullable List<String> associatedCardIds, @Nullable String addressId)  {
        Intrinsics.checkNotNullParameter(streetAddress1, "streetAddress1");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(stateProvince, "stateProvince");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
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

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @NotNull
    public final String getStreetAddress1() {
        return this.streetAddress1;
    }

    @Nullable
    public final String getStreetAddress2() {
        return this.streetAddress2;
    }

    @NotNull
    public final String getCity() {
        return this.city;
    }

    @NotNull
    public final String getStateProvince() {
        return this.stateProvince;
    }

    @NotNull
    public final String getPostalCode() {
        return this.postalCode;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Nullable
    public final Boolean getPrimary() {
        return this.primary;
    }

    @Nullable
    public final Boolean getCommercial() {
        return this.commercial;
    }

    @Nullable
    public final Boolean getStandardized() {
        return this.standardized;
    }

    @Nullable
    public final List<String> getAssociatedCardIds() {
        return this.associatedCardIds;
    }

    @Nullable
    public final String getAddressId() {
        return this.addressId;
    }

    /**
     * Compares all fifteen fields with Intrinsics.areEqual in declaration order and stops at the
     * first difference. The card id lists are compared with List.equals, so both element order and
     * every element matter.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FullCustomerAddress)) {
            return false;
        } else {
            FullCustomerAddress it = (FullCustomerAddress)other;
            if (!Intrinsics.areEqual(this.firstName, it.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, it.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streetAddress1, it.streetAddress1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streetAddress2, it.streetAddress2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, it.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stateProvince, it.stateProvince)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postalCode, it.postalCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, it.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, it.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, it.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.primary, it.primary)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commercial, it.commercial)) {
                return false;
            } else if (!Intrinsics.areEqual(this.standardized, it.standardized)) {
                return false;
            } else if (!Intrinsics.areEqual(this.associatedCardIds, it.associatedCardIds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addressId, it.addressId)) {
                return false;
            } else {

                return true;
            }
        }
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31. The four required strings
     * are hashed directly because the constructor ensures they are non-null, and each optional
     * field adds 0 when null. For example, if only the required fields are set, firstName and
     * lastName contribute nothing, and the result comes from those four hashes multiplied through
     * the remaining positions.
     */
    public int hashCode() {
        int result = this.firstName == null ? 0 : this.firstName.hashCode();
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + this.streetAddress1.hashCode();
        result = result * 31 + (this.streetAddress2 == null ? 0 : this.streetAddress2.hashCode());
        result = result * 31 + this.city.hashCode();
        result = result * 31 + this.stateProvince.hashCode();
        result = result * 31 + this.postalCode.hashCode();
        result = result * 31 + (this.country == null ? 0 : this.country.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = result * 31 + (this.primary == null ? 0 : this.primary.hashCode());
        result = result * 31 + (this.commercial == null ? 0 : this.commercial.hashCode());
        result = result * 31 + (this.standardized == null ? 0 : this.standardized.hashCode());
        result = result * 31 + (this.associatedCardIds == null ? 0 : this.associatedCardIds.hashCode());
        result = result * 31 + (this.addressId == null ? 0 : this.addressId.hashCode());
        return result;
    }

    /**
     * Lists all fifteen fields in declaration order. Null values appear as null, and the card id
     * list appears in its own toString form.
     */
    @NotNull
    public String toString() {
        return "FullCustomerAddress(firstName=" + this.firstName + ", lastName=" + this.lastName + ", streetAddress1=" + this.streetAddress1 + ", streetAddress2=" + this.streetAddress2 + ", city=" + this.city + ", stateProvince=" + this.stateProvince + ", postalCode=" + this.postalCode + ", country=" + this.country + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", primary=" + this.primary + ", commercial=" + this.commercial + ", standardized=" + this.standardized + ", associatedCardIds=" + this.associatedCardIds + ", addressId=" + this.addressId + ')';
    }
}
