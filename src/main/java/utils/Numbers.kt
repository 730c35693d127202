package utils

/**
 * True when the whole text reads as a number, such as "10" or "10.5"; false for sizes like "M".
 */
fun isNumeric(value: String): Boolean = value.toDoubleOrNull() != null
