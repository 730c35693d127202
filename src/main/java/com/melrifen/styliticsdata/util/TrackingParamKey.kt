package com.melrifen.styliticsdata.util

/**
 * Keys shared by engagement and purchase tracking.
 */
internal enum class TrackingParamKey(val value: String) {
    AMP_ACCOUNT_USERNAME("amp_account_username"),
    CLIENT_USER_ID("client_user_id"),
    FINGERPRINT_ID("fingerprint_id"),
    SESSION_ID("session_id")
}
