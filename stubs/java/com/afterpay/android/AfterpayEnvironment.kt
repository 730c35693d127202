// Stand-in for the Afterpay Android SDK (com.afterpay:afterpay-android), which is not served here:
// only the members the app calls.
package com.afterpay.android

enum class AfterpayEnvironment {
    PRODUCTION
}
