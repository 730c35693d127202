/*
 * Exposes availability for an item number as the Flow that fromResultBuilder builds around the
 * data source's fetchAvailability call.
 */
package app.melrifen

import kotlinx.coroutines.flow.Flow
import melrifen.MelrifenRepository
import datasource.StyliticsDataSource
import results.fromResultBuilder

class MelrifenRepositoryImpl(
    private val dataSource: StyliticsDataSource,
) : MelrifenRepository {

    override fun fetchAvailability(itemNumber: String): Flow<Any> {
        return fromResultBuilder {
            dataSource.fetchAvailability(itemNumber)
        }
    }
}
