/*
 * Holds one editable Address plus loading and validated flags that callers set, and exposes the
 * address as display strings. Every field getter turns a missing address or a null field into an
 * empty string, so views never receive null text. Each request method creates a new
 * MutableLiveData, passes it to the repository inside a callback class from this package, and
 * returns it at once. The value appears later, when the callback posts it. Label, summary and
 * detail text come from the repository's formatting methods.
 */
package app.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository2.AccountRepository;

import com.vallario.core.model.address.Address;
import com.vallario.coreandroid.models.UPSAddress;
import com.vallario.coreandroid.models.UPSAddressValidation;
import com.vallario.coreandroid.models.UPSZipStateAddress;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model holding an address and its validation state
 */

public final class AddressViewModel extends ViewModel {
    /**
     * Runs the address requests and also formats addresses for display; the constructor requires
     * it to be non-null.
     */
    private final AccountRepository accountModule;
    /**
     * May be null; every getter below handles that case.
     */
    private Address address;
    /**
     * Changed only through setLoading; the view model never sets it itself.
     */
    private boolean loading;
    private boolean validated;

    public AddressViewModel(AccountRepository accountModule) {
        Intrinsics.checkNotNullParameter(accountModule, "accountModule");
        this.accountModule = accountModule;
    }

    public final void setAddress(Address value) {
        this.address = value;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Applies one ignore-validation setting to the request's address and to every candidate, so
     * whichever one is later chosen carries the same flag. The candidate list is iterated
     * directly, so it must not be null.
     */
    public final void setValidationFlag(UPSAddressValidation addressValidation, boolean shouldIgnoreValidation) {
        Intrinsics.checkNotNullParameter(addressValidation, "addressValidation");
        addressValidation.getRequest().getAddress().setIgnoreValidation(shouldIgnoreValidation);
        List candidates = addressValidation.getCandidates();
        Iterable iterable = candidates;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ((UPSAddress) it.next()).getAddress().setIgnoreValidation(shouldIgnoreValidation);
        }
    }

    public final LiveData validateAddress(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // A fresh LiveData for each call, so separate requests never share results; it holds no
        // value until the callback posts.
        final MutableLiveData liveData = new MutableLiveData();
        this.accountModule.deleteAddress(address, new AddressValidationCallback(liveData));
        return liveData;
    }

    public final LiveData validateZipStateAddress(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // The address is converted to a UPSZipStateAddress before it is sent. Results arrive
        // through ZipStateValidationCallback as a validation, a Throwable or an ErrorResponse.
        final MutableLiveData liveData = new MutableLiveData();
        this.accountModule.updateZipAddress(UPSZipStateAddress.Companion.fromAddress(address), new ZipStateValidationCallback(liveData));
        return liveData;
    }

    public final Address getAddress() {
        return this.address;
    }

    public final String getLine1() {
        Address address = this.address;
        String str;
        // Empty string when there is no address or its first line is null.
        return (address == null || (str = address.getAddress1()) == null) ? "" : str;
    }

    public final String getLine2() {
        Address address = this.address;
        String line2 = address != null ? address.getAddress2() : null;
        return line2 == null ? "" : line2;
    }

    public final String getCity() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getCity()) == null) ? "" : str;
    }

    public final String getState() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getState()) == null) ? "" : str;
    }

    public final String getCountry() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getCountry()) == null) ? "" : str;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final String getPostalCode() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getPostalCode()) == null) ? "" : str;
    }

    public final String getPhone() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getPhoneNumber()) == null) ? "" : str;
    }

    /**
     * Passes the current address even when it is null; the repository decides how null is
     * formatted.
     */
    public final String getAddressLabel() {
        return this.accountModule.formatName(this.address);
    }

    public final String getAddressSummary() {
        return this.accountModule.formatAddressLine(this.address);
    }

    public final String getAddressDetails() {
        return this.accountModule.formatAddress(this.address);
    }

    public final String getCompany() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getCompany()) == null) ? "" : str;
    }

    public final String getRegion() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getRegion()) == null) ? "" : str;
    }

    public final String getDistrict() {
        Address address = this.address;
        String str;
        return (address == null || (str = address.getDistrict()) == null) ? "" : str;
    }

    /**
     * No address counts as not default.
     */
    public final boolean isDefault() {
        Address address = this.address;
        if (address != null) {
            return address.isDefault();
        }
        return false;
    }

    public final boolean hasAddress() {
        return this.address != null;
    }

    public final boolean isAccountReady() {
        return this.accountModule.isGuest();
    }

    public final boolean isValidated() {
        return this.validated;
    }

    public final LiveData fetchAddresses(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // Following AddressFetchCallback, observers receive the first address of the returned
        // account, null, a Throwable or an ErrorResponse.
        final MutableLiveData liveData = new MutableLiveData();
        this.accountModule.updateAddress(address, new AddressFetchCallback(liveData));
        return liveData;
    }

    public final LiveData matchAddress(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        final MutableLiveData liveData = new MutableLiveData();
        // The same address is also given to AddressMatchCallback as the target to look for in the
        // returned account.
        this.accountModule.saveAddress(address, new AddressMatchCallback(address, liveData));
        return liveData;
    }
}
