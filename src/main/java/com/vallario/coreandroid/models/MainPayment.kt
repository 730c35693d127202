/*
 * Fixed set of five payment kinds, referenced by constant name.
 */
package com.vallario.coreandroid.models

enum class MainPayment {
    CREDIT_CARD, PAYPAL, GIFT_CARD, AFTERPAY, AFTERPAY_EXPRESS
}
