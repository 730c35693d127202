package com.vallario.coreandroid.models

/**
 * Asks for the products of a search-bar request; it has no fields and is sent as {}.
 */
class RFKSearchProduct
