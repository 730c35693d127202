package com.vallario.coreandroid.models.cards

/**
 * Request body for paying with a stored card. No caller in the tree builds one, so it has no
 * fields yet.
 */
class StoredCardApplyToCheckoutBody
