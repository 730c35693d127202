package datasource

import app.result.Result
import com.melrifen.styliticsdata.MelrifenData
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.network.NetworkResponse

/**
 * The outfits API for the product page (J81): the outfits that hold an item, through MelrifenData, with
 * mix and match on (the SDK then fetches the items' replacements).
 */
class StyliticsDataSource {

    /** The outfits of the item (its product or style number); an error when the call fails. */
    suspend fun fetchAvailability(itemNumber: String): Result<Outfits> {
        var result: Result<Outfits> = Result.Error(IllegalStateException("no outfits response"))
        MelrifenData.outfits(mapOf("item_number" to itemNumber), shouldEnableMixAndMatch = true) { response ->
            result = when (response) {
                is NetworkResponse.Success -> Result.Success(response.body)
                is NetworkResponse.ApiError -> Result.Error(IllegalStateException(response.error))
                is NetworkResponse.NetworkError -> Result.Error(Exception(response.throwable))
            }
        }
        return result
    }
}
