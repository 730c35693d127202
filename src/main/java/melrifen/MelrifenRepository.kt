package melrifen

import kotlinx.coroutines.flow.Flow

/**
 * The outfits API as the product page asks it (J81): whether outfits exist for an item. Its
 * implementation, app/melrifen/MelrifenRepositoryImpl, is not in the build yet.
 */
interface MelrifenRepository {
    fun fetchAvailability(itemNumber: String): Flow<Any>
}
