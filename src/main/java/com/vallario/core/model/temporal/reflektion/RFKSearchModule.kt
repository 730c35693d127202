package com.vallario.core.model.temporal.reflektion

/**
 * An entry of the search screen's lists: a product, a suggestion or a recent search.
 */
interface RFKSearchModule
