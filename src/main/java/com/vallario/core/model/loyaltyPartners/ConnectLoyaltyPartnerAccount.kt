/*
 * Wraps the partner account to connect; createDefault builds an instance whose partner is
 * Partner.NONE.
 */
package com.vallario.core.model.loyaltyPartners

data class ConnectLoyaltyPartnerAccount(
    val partner: Partner
){
    companion object {
        fun createDefault(): ConnectLoyaltyPartnerAccount {
            return ConnectLoyaltyPartnerAccount(
                partner = Partner.NONE
            )
        }
    }
}
