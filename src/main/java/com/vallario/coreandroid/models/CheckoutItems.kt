package com.vallario.coreandroid.models

/**
 * Request body of the logged-in and guest checkout calls. No caller in the tree builds one, so it
 * has no fields yet.
 */
class CheckoutItems
