package com.melrifen.styliticsdata.tracking.purchases

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.mnm.ExperienceConfigManager
import com.melrifen.styliticsdata.model.purchase.PurchasedItemInfo
import com.melrifen.styliticsdata.model.purchase.PurchasedItems
import com.melrifen.styliticsdata.tracking.common.ABGroup
import com.melrifen.styliticsdata.util.DeviceUtility
import com.melrifen.styliticsdata.util.PurchaseParamKey
import com.melrifen.styliticsdata.util.TrackingDataHandler
import com.melrifen.styliticsdata.util.TrackingParamKey
import java.util.UUID

object Purchases {

    /**
     * Get a list of string item ids represented in a list of purchased items
     *
     * @param itemInfoList: A list of items purchased
     *
     * @return List of string item ids
     */
    private fun getItemIdList(itemInfoList: List<PurchasedItemInfo>): List<String> {
        val itemIDArray = mutableListOf<String>()
        // Ids are sent as strings, so an id of 42 becomes "42".
        itemInfoList.map { itemIDArray.add("${it.itemId}") }

        return itemIDArray
    }

    /**
     * Get a List of Dictionary objects with ItemID and Price
     *
     * @param itemInfoList: A List of items purchased
     *
     * @return List of Dictionary objects with ItemID and Price
     */
    private fun getItemsList(itemInfoList: List<PurchasedItemInfo>): List<Map<String, Any?>> {
        val itemsList = mutableListOf<Map<String, Any?>>()
        itemInfoList.map {
            val itemDict = mutableMapOf<String, Any?>()
            itemDict[PurchaseParamKey.ID.value] = it.itemId.toString()
            itemDict[PurchaseParamKey.PRICE.value] = it.price
            itemsList.add(itemDict)
        }

        return itemsList
    }

    /**
     * Get total cost of items
     *
     * @param itemInfoList: A List of items purchased
     *
     * @return total cost of items
     */
    private fun getOrderTotal(itemInfoList: List<PurchasedItemInfo>): Double {
        // Only non-null prices are summed. For prices 10.5 and 4 the total is 14.5, and an empty
        // list gives 0.0.
        var orderTotal = 0.0
        itemInfoList.map {
            it.price?.let {
                orderTotal += it.toDouble()
            }
        }
        return orderTotal
    }

    /**
     * Create purchases tracking data and pass it to purchasesTrackingInfo
     *
     * @param purchasedItems: Purchase data
     */
    suspend fun createPurchasesTrackingData(purchasedItems: PurchasedItems, purchasesTrackingInfo: suspend (MutableMap<String, Any?>) -> Unit) {
        val itemInfoList = mutableListOf<PurchasedItemInfo>()
        purchasedItems.itemInfoList.map {
            // Items without a price or id are dropped before any list is built. items, item_ids
            // and order_total therefore all describe the same filtered set.
            if (it.price == null || it.itemId == null) {
                // There is an item in purchased items which has either no price or no item id.
                // Filter and do not track such items.
            } else {
                itemInfoList.add(it)
            }
        }

        val purchaseDataMap = mutableMapOf<String, Any?>()
        // The client name is sent twice, as the account username and as the client.
        purchaseDataMap[TrackingParamKey.AMP_ACCOUNT_USERNAME.value] = ConfigManager.clientName()
        purchaseDataMap[PurchaseParamKey.AB_GROUP.value] = ABGroup.PRESENT.value
        purchaseDataMap[PurchaseParamKey.CAMPAIGN_ID.value] = "Unknown"
        purchaseDataMap[PurchaseParamKey.CURRENCY.value] = purchasedItems.currency
        purchaseDataMap[PurchaseParamKey.ITEMS.value] = getItemsList(itemInfoList)
        purchaseDataMap[PurchaseParamKey.ORDER_ID.value] = purchasedItems.orderId ?: "Unknown"
        purchaseDataMap[PurchaseParamKey.ORDER_TOTAL.value] = getOrderTotal(itemInfoList)
        purchaseDataMap[PurchaseParamKey.ITEM_IDS.value] = getItemIdList(itemInfoList)
        // Screen width and height are left out when the dimensions are unavailable.
        DeviceUtility.screenDimens()?.let { dimens ->
            purchaseDataMap[PurchaseParamKey.SCREEN_WIDTH.value] = dimens.first
            purchaseDataMap[PurchaseParamKey.SCREEN_HEIGHT.value] = dimens.second
        }
        // Session and fingerprint share one value from the tracking handler.
        val uuid = TrackingDataHandler.uuid
        purchaseDataMap[TrackingParamKey.SESSION_ID.value] = uuid
        purchaseDataMap[TrackingParamKey.FINGERPRINT_ID.value] = uuid
        purchaseDataMap[PurchaseParamKey.CLIENT.value] = ConfigManager.clientName()
        purchaseDataMap[PurchaseParamKey.SOURCE.value] = "sdk-android"
        purchaseDataMap[PurchaseParamKey.EXPERIENCE_CONFIG.value] = ExperienceConfigManager.experienceResponseMap
        // A new random id on every call gives each purchase event its own instance id.
        purchaseDataMap[PurchaseParamKey.INSTANCE_ID.value] = UUID.randomUUID().toString()
        // The client user id is sent only when a customer profile id is configured.
        ConfigManager.customerProfileId()?.let { customerProfileId ->
            purchaseDataMap[TrackingParamKey.CLIENT_USER_ID.value] = customerProfileId
        }

        purchaseDataMap.let {
            purchasesTrackingInfo.invoke(it)
        }
    }

}
