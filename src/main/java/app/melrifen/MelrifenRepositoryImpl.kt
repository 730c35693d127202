package app.melrifen

import Rc.f_2
import datasource.StyliticsDataSource
import results.ResultFlows

class MelrifenRepositoryImpl(
    private val dataSource: StyliticsDataSource,
) : MelrifenRepository {

    /**
     * The item number is passed through unchanged, with no checks here.
     */
    override fun fetchAvailability(itemNumber: String): f_2<Any> {
        return ResultFlows.fromResultBuilder {
            dataSource.fetchAvailability(itemNumber)
        }
    }
}
