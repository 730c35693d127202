/*
 * Gathers the names of analytics events, and the parameter keys sent with them, as compile-time
 * constants so that callers share one spelling for each. CustomFirebaseAnalytics holds no state of
 * its own. Event and Param are plain nested classes whose companion objects carry the values.
 * Callers read them as CustomFirebaseAnalytics.Event.ADD_TO_WISHLIST without creating any
 * instance. Every value is lowercase snake_case text except the two prodID keys.
 */
package com.vallario.core.model.analytics

class CustomFirebaseAnalytics {

    /**
     * Event names. Each const val is inlined at its use sites, so changing a value here takes
     * effect only once the callers are recompiled.
     */
    class Event {
        companion object {
            /**
             * The constant name and its value differ: SELECT_HOME_CONTENT sends the generic text
             * select_content, not a home-specific name.
             */
            const val SELECT_HOME_CONTENT = "select_content"
            const val SET_STORE_PREFERENCES = "set_store_preferences"
            const val SEARCH_STORE_PREFERENCES = "search_store_preferences"
            const val CHANGE_SEA_STORE_SELECTION = "change_sea_store_selection"
            const val OPEN_SEARCH_PREVIEW = "open_search_preview"
            const val PDP_SELECT_COLOR = "pdp_select_color"
            const val SELECT_FOOTWEAR_FAMILY = "select_footwear_family"
            const val SHOP_BY_STORE = "shop_by_store"
            const val SELECT_SEARCH_TERM = "select_search_term"
            const val ADD_TO_WISHLIST = "add_to_wishlist"
        }
    }

    /**
     * Parameter keys that go with the event names above. Related keys share a prefix, such as
     * CUSTOMER_ and ITEM_.
     */
    class Param {
        companion object {
            const val STATUS_PREORDER = "status_preorder"
            const val REWARD = "reward"
            const val USER_ID = "user_id"
            const val BANNER = "banner"
            const val LABEL = "label"
            const val CAMPAIGN_ID = "campaign_id"
            const val OFFER_ID = "offer_id"
            const val TRANSACTION_TIMESTAMP = "transaction_timestamp"
            const val CUSTOMER_ADDRESS = "customer_address"
            const val CUSTOMER_ADDRESS2 = "customer_address2"
            const val CUSTOMER_ZIP = "customer_zip"
            const val CUSTOMER_FIRST_NAME = "customer_first_name"
            const val CUSTOMER_LAST_NAME = "customer_last_name"
            const val CUSTOMER_PHONE_NUMBER = "customer_phone_number"
            const val CUSTOMER_CITY = "customer_city"
            const val CUSTOMER_STATE_CODE = "customer_state_code"
            const val CUSTOMER_COUNTRY_CODE = "customer_country_code"
            const val CUSTOMER_COUNTRY = "customer_country"
            const val CUSTOMER_STATE = "customer_state"
            const val CUSTOMER_EMAIL = "customer_email"
            const val EMAIL_HASH = "email_hash"
            const val SIZE = "size"
            const val EVENT_SITE = "event_site"
            const val GCLID = "gclid"
            const val GBRAID = "gbraid"
            const val CURRENT_STORE = "current_store"
            const val SELECTED_STORE = "selected_store"
            const val CURRENT_COLOR = "current_color"
            const val SELECTED_COLOR = "selected_color"
            const val ITEM_COLOR_ID = "item_color_id"
            const val STORE_NAME = "store_name"
            const val STORE_CODE = "store_code"
            /**
             * Unlike the other keys, this value keeps capital letters (prodID), as
             * SELECTED_PROD_ID does. String comparison is case-sensitive, so current_prodid would
             * be a different key.
             */
            const val CURRENT_PROD_ID = "current_prodID"
            const val SELECTED_PROD_ID = "selected_prodID"
            /**
             * Holds the same text as ITEM_PROD_ID, so both constants name one and the same
             * parameter key.
             */
            const val PRODUCT_ID = "item_prodid"
            const val PRODUCT_NAME = "product_name"
            const val ITEM_PROD_ID = "item_prodid"
            const val ITEM_STYLE_ID = "item_style_id"
            const val ITEM_SKU = "item_sku"
            const val ITEM_SIZE = "item_size"
            const val ITEM_ON_SALE = "item_on_sale"
            const val ITEM_VARIANT = "item_variant"
            const val STORE_BANNER = "store_banner"
            const val STORE_NUMBER = "store_number"
            const val PRIORITY = "priority"
            const val ACTIVE = "active"
            const val GIFT_CARD = "gift_card"
            const val REWARD_VALUE = "reward_value"
            const val REWARD_TYPE = "reward_type"
            const val LOGGED_IN = "logged_in"
            const val PAYMENT_LOCATION = "payment_location"
            const val USED_SAVED_ADDRESS = "used_saved_address"
            const val USED_SAVED_CARD = "used_saved_card"
            const val LOYALTY_TIER = "loyalty_tier"
            const val LOYALTY_ID = "loyalty_id"
            const val SEARCH_LOCATION = "search_location"
            const val SEARCH_TERM_TYPE = "search_term_type"
            /**
             * The constant name is singular, but the key text is has_search_results.
             */
            const val HAS_SEARCH_RESULT = "has_search_results"
        }
    }
}
