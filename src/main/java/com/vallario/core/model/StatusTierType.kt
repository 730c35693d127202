package com.vallario.core.model

/**
 * Status tier of the REST models. StatusTierTypeSerializer maps the wire codes "1" and "2" to
 * GA_STATUS and A_LIST_STATUS, and anything else to NONE.
 */
enum class StatusTierType {
    NONE,
    GA_STATUS,
    A_LIST_STATUS
}
