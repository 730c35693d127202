/*
 * Partners a loyalty account can link; NONE is the value the defaults use.
 */
package com.vallario.core.model.loyaltyPartners

enum class Partner {
    NIKE,
    NONE
}
