package com.vallario.coreandroid.models

/** Names of the screens in the Tealium screen views, sent as page_name. */
enum class TealiumPageName(val value: String) {
    ACCOUNT("account"),
    CHECKOUT("checkout"),
    CHECKOUT_ORDER_CONFIRMATION("checkout order confirmation"),
    HOME("home"),
    MORE("more"),
    MY_REWARD("my reward"),
    PRE_ORDER_CHECKOUT("pre order checkout"),
    PROFILE("profile"),
    RELEASES("releases"),
    REWARD_WALLET("reward wallet"),
    SEARCH("search"),
    SHOP("shop"),
    STATUS("status"),
    STATUS_CARD("status card"),
    STATUS_REWARD_DETAILS("status reward details"),
    STORE_MODE("store mode"),
    STORE_MODE_PDP("store mode pdp"),
    /** Followed by the release's title. */
    UPCOMING_PDP_PREFIX("upcoming pdp: "),
    WALLET("wallet")
}
