package com.vallario.coreandroid.models

/**
 * Reply of the commit-order call. Callers only keep it on the OrderConfirmation and read none of
 * its fields.
 */
class CommittedOrder
