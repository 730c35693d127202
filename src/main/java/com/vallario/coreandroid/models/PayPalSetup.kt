package com.vallario.coreandroid.models

/**
 * Request body of the PayPal token call. No caller in the tree builds one, so it has no fields
 * yet.
 */
class PayPalSetup
