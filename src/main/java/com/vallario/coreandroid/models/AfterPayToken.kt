package com.vallario.coreandroid.models

/**
 * Request body of the continue-from-AfterPay call. No caller in the tree builds one, so it has no
 * fields yet.
 */
class AfterPayToken
