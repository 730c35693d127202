package app.scan

/**
 * A barcode read by the product scanner: [format] is ML Kit's barcode format (1 = CODE_128, a
 * "style-colour" code; 512 = UPC_A, a SKU) and [value] the raw text.
 */
data class StoreProductSelection(val format: Int, val value: String?)
