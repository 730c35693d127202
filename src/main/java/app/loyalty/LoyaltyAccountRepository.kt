package app.loyalty

import app.repository.LoyaltyRepository
import com.vallario.core.model.loyalty.LoyaltyStatusData

/**
 * The signed-in member's loyalty account as the app last loaded it.
 */
class LoyaltyAccountRepository(private val loyaltyRepository: LoyaltyRepository) {

    /** The last loaded loyalty status, or null while none has loaded. Makes no network call. */
    fun getLoyaltyStatusData(): LoyaltyStatusData? = loyaltyRepository.getLoyaltyStatus()
}
