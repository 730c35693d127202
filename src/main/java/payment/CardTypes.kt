package payment

/**
 * The card brands checkout takes: the type code sent with a card payment, the name shown to the
 * shopper and the leading digits that identify a card number.
 */
enum class CardTypes(val code: String, val displayName: String, private val prefixes: List<String>) {
    VISA("VI", "Visa", listOf("4")),
    MASTERCARD("MC", "Mastercard", listOf("51", "52", "53", "54", "55", "22", "23", "24", "25", "26", "27")),
    AMEX("AX", "American Express", listOf("34", "37")),
    DISCOVER("DI", "Discover", listOf("6011", "64", "65"));

    companion object Mapper {
        /** The type of a card number (spaces ignored), or null when no brand matches. */
        fun fromNumber(number: String): CardTypes? {
            val digits = number.replace(" ", "")
            return entries.firstOrNull { type -> type.prefixes.any { digits.startsWith(it) } }
        }

        /** A stored card's type, given as code or name, or null. */
        fun fromType(cardType: String): CardTypes? =
            entries.firstOrNull { it.code.equals(cardType, true) || it.name.equals(cardType, true) || it.displayName.equals(cardType, true) }

        /** The brand name of a stored card's type; an unknown type is shown as it is. */
        fun getDisplayName(cardType: String): String = fromType(cardType)?.displayName ?: cardType

        /** No brand icons are bundled: null, and the card shows without one. */
        fun getIconRes(cardType: String): Int? = null
    }
}
