// Stand-in for the Riskified Android beacon SDK (com.android.riskifiedbeacon), which is not served
// here: only the members the app calls. Nothing is sent to Riskified; the beacon keeps the shop,
// session token and last logged request in memory.
package com.android.riskifiedbeacon;

import android.content.Context;

import java.util.UUID;

public class RiskifiedBeaconMain {
    private String shopName;
    private String sessionToken;
    private String lastRequestUrl;
    private String mobileAppDeviceId;

    public void startBeacon(String shopName, String sessionToken, boolean debugInfo, Context context) {
        this.shopName = shopName;
        this.sessionToken = sessionToken;
    }

    public void updateSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void logRequest(String requestUrl) {
        this.lastRequestUrl = requestUrl;
    }

    /** The id the beacon reports for this install; created on first use and then kept. */
    public synchronized String getMobileAppDeviceId() {
        if (mobileAppDeviceId == null) {
            mobileAppDeviceId = UUID.randomUUID().toString();
        }
        return mobileAppDeviceId;
    }
}
