/*
 * Helpers for building outgoing requests: merging new pb and pp values with stored ones, finding
 * the item ID in request parameters, and saving request info when tracking is allowed.
 */
package com.melrifen.styliticsdata.util

import com.melrifen.styliticsdata.datastore.StoredDataManager

/**
 * The callback receives the stored PB value joined with pbValue by processDBData.
 */
internal suspend fun appendPBData(pbValue: String, updatedPb: (String?) -> Unit) {

    StoredDataManager().fetchPBData { storedPb ->
        updatedPb.invoke(
            processDBData(pbValue, storedPb)
        )
    }
}

internal suspend fun appendPPData(ppValue: String, updatedPp: (String?) -> Unit) {
    StoredDataManager().fetchPPData { storedPp ->
        updatedPp.invoke(
            processDBData(ppValue, storedPp)
        )
    }
}

/**
 * Checks the item-number key first, then the old tags key, then the all-tags key. A present key
 * whose value is not a String gives null without trying the next key.
 */
internal fun getPdpItemRemoteId(updatedParams: Map<String, Any?>): String? {
    val key = EngagementsParamKey.ITEM_NUMBER.value
    val oldKey = OutfitsParamKey.TAGS.value
    val newKey = OutfitsParamKey.ALL_TAGS.value
    return if (updatedParams.containsKey(key)) {
        updatedParams[key] as? String
    } else if (updatedParams.containsKey(oldKey)) {
        updatedParams[oldKey] as? String
    } else if (updatedParams.containsKey(newKey)) {
        updatedParams[newKey] as? String
    } else null
}

/**
 * A non-empty stored value is prefixed, so stored "a,b" and value "c" give "a,b,c". An empty
 * stored value returns values as it is.
 */
private fun processDBData(values: String?, storedData: String) =
    when {
        storedData.isNotEmpty() -> values?.let { "$storedData,$values" } ?: storedData
        else -> values
    }

internal fun saveRequestInfo(updatedParams: MutableMap<String, Any?>) {
    if (!DoNotTrackManager.isDoNotTrackEnabled()) {
        SharedPrefUtil.saveRequestInfo("request_info", updatedParams)
    }
}
