// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls. The shipping address the shopper picked in Afterpay's express
// checkout; every field may be missing.
package com.afterpay.android.model;

public final class ShippingAddress {
    private final String name;
    private final String address1;
    private final String address2;
    private final String suburb;
    private final String state;
    private final String postcode;
    private final String countryCode;
    private final String phoneNumber;

    public ShippingAddress(String name, String address1, String address2, String suburb, String state,
                           String postcode, String countryCode, String phoneNumber) {
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.suburb = suburb;
        this.state = state;
        this.postcode = postcode;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getSuburb() {
        return suburb;
    }

    public String getState() {
        return state;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
