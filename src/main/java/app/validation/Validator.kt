package app.validation

import android.text.InputType

/** Checks the text of a form field; [errorMessage] says what is wrong when the check fails. */
interface Validator {
    fun validate(text: String): Boolean

    fun errorMessage(): String?

    /** The field's input type. */
    fun textInputType(): Int = InputType.TYPE_CLASS_TEXT

    /** The only characters the field accepts; null accepts any. */
    fun validCharacters(): CharSequence? = null

    /** The most characters the field accepts. */
    fun maxLength(): Int = Int.MAX_VALUE
}
