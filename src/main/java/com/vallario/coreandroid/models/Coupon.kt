package com.vallario.coreandroid.models

/**
 * Request body of the add-coupon call. No caller in the tree builds one, so it has no fields yet.
 */
class Coupon
