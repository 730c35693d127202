/*
 * Validators for address and contact form fields, each pairing a check on the field's text with
 * the message shown when it fails. Names use isName, ZIP codes use isZip, and address lines share
 * the MAX_LINE limit. Most checks trim the text first, so leading and trailing spaces neither
 * count toward a length nor break a pattern.
 */
package app.validation

import android.text.InputType
import android.util.Patterns

/** Text of [min] to [max] characters. */
class LengthValidator(private val min: Int, private val max: Int) : Validator {
    /**
     * Length is counted after trimming, so "  ab " counts as 2 characters. An empty or blank field
     * passes only when min is 0.
     */
    override fun validate(text: String): Boolean = text.trim().length in min..max

    override fun errorMessage(): String = "Enter $min to $max characters."

    override fun maxLength(): Int = max
}

/** A first name: letters, spaces, hyphens, apostrophes and periods. */
class FirstNameValidator : Validator {
    override fun validate(text: String): Boolean = isName(text)

    override fun errorMessage(): String = "Enter a valid first name."
}

/**
 * Same rule as FirstNameValidator; only the message differs.
 */
class LastNameValidator : Validator {
    override fun validate(text: String): Boolean = isName(text)

    override fun errorMessage(): String = "Enter a valid last name."
}

/** A street address line. */
class AddressValidator : Validator {
    /**
     * Blank text fails; otherwise the trimmed line may be up to MAX_LINE (35) characters.
     */
    override fun validate(text: String): Boolean = text.isNotBlank() && text.trim().length <= MAX_LINE

    override fun errorMessage(): String = "Enter a valid street address."
}

/** The first street line of an address. */
class Line1Validator : Validator {
    override fun validate(text: String): Boolean = text.isNotBlank() && text.trim().length <= MAX_LINE

    override fun errorMessage(): String = "Enter a valid street address."
}

/** An optional company name. */
class CompanyValidator : Validator {
    /**
     * Empty text passes, so the field is optional; only the length is limited.
     */
    override fun validate(text: String): Boolean = text.trim().length <= MAX_LINE

    override fun errorMessage(): String = "Enter at most $MAX_LINE characters."
}

/** An apartment, suite or district line. */
class DistrictValidator : Validator {
    override fun validate(text: String): Boolean = text.trim().length <= MAX_LINE

    override fun errorMessage(): String = "Enter at most $MAX_LINE characters."
}

class CityValidator : Validator {
    /**
     * After trimming, only letters, spaces, hyphens, periods and apostrophes pass: "St. Louis"
     * passes, "Apt 5" fails on the digit. isLetter also accepts non-ASCII letters, as in "Zürich".
     */
    override fun validate(text: String): Boolean = text.isNotBlank() && text.trim().all { it.isLetter() || it in " -.'" }

    override fun errorMessage(): String = "Enter a valid city."
}

/** A state, as its name or its two-letter code. */
class StateValidator : Validator {
    /**
     * Any non-blank text passes; it is not compared with a list of states or codes.
     */
    override fun validate(text: String): Boolean = text.isNotBlank()

    override fun errorMessage(): String = "Select a state."
}

class CountryValidator : Validator {
    override fun validate(text: String): Boolean = text.isNotBlank()

    override fun errorMessage(): String = "Select a country."
}

/** A US ZIP code: five digits, optionally followed by a dash and four more. */
class PostalCodeValidator : Validator {
    override fun validate(text: String): Boolean = isZip(text)

    override fun errorMessage(): String = "Enter a valid ZIP code."
}

/**
 * Same rule and message as PostalCodeValidator.
 */
class PostcodeValidator : Validator {
    override fun validate(text: String): Boolean = isZip(text)

    override fun errorMessage(): String = "Enter a valid ZIP code."
}

/** A US phone number: ten digits, punctuation ignored. */
class PhoneValidator : Validator {
    /**
     * Needs exactly ten digits and nothing but digits or " -().+": "(555) 123-4567" passes, while
     * "+1 555 123 4567" has eleven digits and fails.
     */
    override fun validate(text: String): Boolean = text.count { it.isDigit() } == 10 && text.all { it.isDigit() || it in " -().+" }

    override fun errorMessage(): String = "Enter a valid phone number."

    override fun textInputType(): Int = InputType.TYPE_CLASS_PHONE
}

class EmailValidator : Validator {
    override fun validate(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    override fun errorMessage(): String = "Enter a valid email address."

    override fun textInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

/**
 * Longest address line accepted, in trimmed characters, by the street, first-line, company and
 * district validators.
 */
private const val MAX_LINE = 35

/**
 * Blank text fails; after trimming each character must be a letter or one of " -'.", so "Mary-Jo
 * O'Neil" passes and "R2D2" fails.
 */
private fun isName(text: String): Boolean = text.isNotBlank() && text.trim().all { it.isLetter() || it in " -'." }

/**
 * The whole trimmed text must match: "12345" and "12345-6789" pass, "1234" and "123456789" fail.
 */
private fun isZip(text: String): Boolean = Regex("\\d{5}(-\\d{4})?").matches(text.trim())
