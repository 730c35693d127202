package app.validation

import java.util.Calendar
import java.util.Date

/** Any non-blank text; [errorMessage] is set by the screen. */
class RequiredValidator : Validator {
    var errorMessage: String? = null

    override fun validate(text: String): Boolean = text.isNotBlank()

    override fun errorMessage(): String? = errorMessage
}

/**
 * A card expiry typed or picked as "MM/YY" ([textLength] digits): the card must still be valid in
 * the month of [minDate] (the server's date).
 */
class ExpirationDateValidator(
    private val textLength: Int,
    private val message: String,
    private val minDate: Date
) : Validator {

    override fun validate(text: String): Boolean {
        val digits = text.filter { it.isDigit() }
        if (digits.length != textLength) return false
        val month = digits.take(2).toInt()
        if (month !in 1..12) return false
        val year = 2000 + digits.substring(2, 4).toInt()
        val now = Calendar.getInstance().apply { time = minDate }
        return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    override fun errorMessage(): String = message
}

/** A gift card number: 16 to 19 digits, spaces ignored. */
class CardNumberValidator : Validator {
    override fun validate(text: String): Boolean {
        val digits = text.replace(" ", "")
        return digits.length in 16..19 && digits.all { it.isDigit() }
    }

    override fun errorMessage(): String = "Enter the 16 to 19 digit card number."
}

/** A gift card PIN: 4 to 8 digits. */
class PinValidator : Validator {
    override fun validate(text: String): Boolean = text.trim().length in 4..8 && text.trim().all { it.isDigit() }

    override fun errorMessage(): String = "Enter the 4 to 8 digit PIN."
}
