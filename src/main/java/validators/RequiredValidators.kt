package validators

import app.validation.Validator

/** Text that is not blank; [required] is the message shown when it is. */
class NotEmptyValidator : Validator {
    var required: String? = null

    override fun validate(text: String): Boolean = text.isNotBlank()

    override fun errorMessage(): String? = required
}

/** Text of at least [min] characters, not counting spaces around it; [required] is the message shown otherwise. */
class MinLengthValidator(private val min: Int) : Validator {
    var required: String? = null

    override fun validate(text: String): Boolean = text.trim().length >= min

    override fun errorMessage(): String? = required
}
