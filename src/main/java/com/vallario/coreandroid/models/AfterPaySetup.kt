package com.vallario.coreandroid.models

/**
 * Request body of the AfterPay info call. No caller in the tree builds one, so it has no fields
 * yet.
 */
class AfterPaySetup
