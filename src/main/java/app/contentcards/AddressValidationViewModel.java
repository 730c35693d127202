/*
 * Exposes an address being validated and a list of suggested alternatives, both read once from the
 * saved-state bundle at construction, and formats the validated address into display strings for
 * the name, the street lines and the city line. Each formatter reads the same nullable field and
 * puts empty strings in place of a missing address or missing parts, so none of them returns null.
 * The suggested list is never null either.
 */
package app.contentcards;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.vallario.core.model.address.ProfileAddress;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddressValidationViewModel extends ViewModel {
    private final List<ProfileAddress> suggestedAddresses;
    private final ProfileAddress validateAddress;
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Arguments must be stored under these keys: a ProfileAddress under the first and a
     * ProfileAddress array under the second.
     */
    private static final String ARG_VALIDATE_ADDRESS = "arg_validate_address";
    private static final String ARG_SUGGESTED_ADDRESS = "arg_suggested_address";

    public AddressValidationViewModel(SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.validateAddress = (ProfileAddress) savedStateHandle.get(ARG_VALIDATE_ADDRESS);
        // A missing or null array becomes an empty list rather than null, so callers can iterate
        // without checks.
        ProfileAddress[] profileAddressArr = (ProfileAddress[]) savedStateHandle.get(ARG_SUGGESTED_ADDRESS);
        List it = profileAddressArr != null ? ArraysKt.toList(profileAddressArr) : null;
        this.suggestedAddresses = it != null ? it : CollectionsKt.emptyList();
    }

    public final ProfileAddress getValidateAddress() {
        return this.validateAddress;
    }

    /**
     * With no address the result is a single space; for example, first name Ana and a null last
     * name gives "Ana ".
     */
    public final String getFullName() {
        ProfileAddress profileAddress = this.validateAddress;
        String firstName = profileAddress != null ? profileAddress.getFirstName() : null;
        if (firstName == null) {
            firstName = "";
        }
        String str = firstName;
        ProfileAddress profileAddress2 = this.validateAddress;
        String lastName = profileAddress2 != null ? profileAddress2.getLastName() : null;
        return str + " " + (lastName != null ? lastName : "");
    }

    public final String getAddressSummary() {
        ProfileAddress profileAddress = this.validateAddress;
        String str = null;
        String address1 = profileAddress != null ? profileAddress.getAddress1() : null;
        if (address1 == null) {
            address1 = "";
        }
        String address12 = address1;
        ProfileAddress profileAddress2 = this.validateAddress;
        CharSequence address2 = profileAddress2 != null ? profileAddress2.getAddress2() : null;
        // Address2 and address3 are added with a leading comma only when non-empty, so "12 Main
        // St" with an empty address2 and "Unit 4" as address3 gives "12 Main St, Unit 4".
        String str2 = (address2 != null && address2.length() != 0) ? ", " + (this.validateAddress != null ? this.validateAddress.getAddress2() : null) : "";
        ProfileAddress profileAddress3 = this.validateAddress;
        CharSequence address3 = profileAddress3 != null ? profileAddress3.getAddress3() : null;
        if (address3 != null && address3.length() != 0) {
            str = ", " + (this.validateAddress != null ? this.validateAddress.getAddress3() : null);
        }
        StringBuilder append = new StringBuilder().append(address12).append(str2);
        if (str == null) {
            str = "";
        }
        return append.append(str).toString();
    }

    /**
     * Both separators are always written, so missing parts leave empty slots: city Leeds, a null
     * state and postal code LS1 give "Leeds, , LS1".
     */
    public final String getFormattedAddress() {
        ProfileAddress profileAddress = this.validateAddress;
        String city = profileAddress != null ? profileAddress.getCity() : null;
        if (city == null) {
            city = "";
        }
        String str = city;
        ProfileAddress profileAddress2 = this.validateAddress;
        String state = profileAddress2 != null ? profileAddress2.getState() : null;
        if (state == null) {
            state = "";
        }
        String str2 = state;
        ProfileAddress profileAddress3 = this.validateAddress;
        String postalCode = profileAddress3 != null ? profileAddress3.getPostalCode() : null;
        return str + ", " + str2 + ", " + (postalCode != null ? postalCode : "");
    }

    public final List<ProfileAddress> getSuggestedAddresses() {
        return this.suggestedAddresses;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
