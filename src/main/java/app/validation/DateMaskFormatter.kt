package app.validation

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Validates a birth date typed through [mask] (for example "MM/dd/yyyy", [textLength] digits): the
 * person must be at least [spaceFromStart] years old on [date].
 */
class DateMaskFormatter(
    private val textLength: Int,
    private val spaceFromStart: Int,
    private val mask: String,
    private val date: Date,
) : Validator {

    /** How many years before [date] a date picker opens. */
    fun yearOffset(): Int = spaceFromStart

    /** The latest birth date that passes: [date] less [spaceFromStart] years. */
    fun getDefaultDate(): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.YEAR, -spaceFromStart)
        }.time

    fun isValidDate(birthDate: Date): Boolean = !birthDate.after(getDefaultDate())

    override fun validate(text: String): Boolean {
        if (text.count { it.isDigit() } != textLength) return false
        val format = SimpleDateFormat(mask, Locale.US).apply { isLenient = false }
        val parsed = try {
            format.parse(text)
        } catch (e: ParseException) {
            null
        } ?: return false
        return isValidDate(parsed)
    }

    override fun errorMessage(): String = "Enter a valid date ($mask); you must be at least $spaceFromStart."
}
