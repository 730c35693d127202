/*
 * Password field that checks input against a PasswordValidator and a length range, and shows five
 * requirement rows that turn green, neutral or red. validateAndUpdate first runs validateInput,
 * which stores the length and validator results in fields. updateRequirements then reads those
 * fields to style each row, checking the digit, special-character, upper-case and lower-case rules
 * directly. The pristine flag is cleared on the first focus loss, and it decides whether unmet
 * rows look neutral or red and whether the field error is set.
 */
package com.vallario.app.customViews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.WinnersCircle.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import validation.DigitsRule
import validation.LowerCaseRule
import validation.PasswordValidator
import validation.SpecialCharsRule
import validation.UpperCaseRule
import validation.Validator

class ValidationEnabledPasswordText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValidationEnabledEditText(context, attrs, defStyle) {
    /**
     * Last result of the validator's own isValid check, kept apart from the length check so that
     * updateRequirements can style rows from both.
     */
    private var validatorResult = false
    /**
     * Whether the text length fell within the validator's minLength..maxLength in the last
     * validateInput run.
     */
    private var lengthValid = false
    /**
     * True until the field first loses focus; while true, unmet requirements look neutral instead
     * of red and no field error is set.
     */
    private var pristine = true

    /**
     * These four rules style requirement rows 2 to 5 one by one; overall validity comes from the
     * PasswordValidator set in init.
     */
    private val digitsRule = DigitsRule()
    private val specialCharsRule = SpecialCharsRule()
    private val upperCaseRule = UpperCaseRule()
    private val lowerCaseRule = LowerCaseRule()

    init {
        val passwordValidator = PasswordValidator()
        setValidator(passwordValidator)

        // The error text and all five requirement rows start visible in the neutral text color,
        // and hideError runs after the rows are set up.
        findViewById<TextView>(R.id.textViewError).apply {
            text = context.getString(R.string.error_password)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textViewRequirement1).apply {
            text = context.getString(R.string.requirement_password_length)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textViewRequirement2).apply {
            text = context.getString(R.string.requirement_password_digits)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textViewRequirement3).apply {
            text = context.getString(R.string.requirement_password_chars)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textViewRequirement4).apply {
            text = context.getString(R.string.requirement_password_upper_case_chars)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.textViewRequirement5).apply {
            text = context.getString(R.string.requirement_password_lower_case_chars)
            setTextColor(context.getColor(R.color.color_text_view))
            visibility = View.VISIBLE
        }

        setValidateWhileTyping(true)
        hideError()
    }

    /**
     * Valid rows get the success icon in green. While pristine, unmet rows keep their current left
     * drawable, recolored white; after the first focus loss they get the error icon in red.
     */
    private fun applyRequirementStyle(textView: TextView, isValid: Boolean) {
        if (isValid) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pw_success, 0, 0, 0)
            textView.compoundDrawables[0].colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(textView.context, R.color.success_green),
                    PorterDuff.Mode.SRC_IN
                )
            textView.setTextColor(textView.context.getColor(R.color.success_green))
        } else {
            if (pristine) {
                textView.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(textView.context, R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                textView.setTextColor(textView.context.getColor(R.color.colorPrimaryDark))
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pw_error, 0, 0, 0)
                textView.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(textView.context, R.color.error_red),
                        PorterDuff.Mode.SRC_IN
                    )
                textView.setTextColor(textView.context.getColor(R.color.error_red))
            }
        }
    }

    private fun updateRequirements(
        password: String,
        isValidInput: Boolean,
        lengthValid: Boolean
    ) {
        // When both checks pass, all five rows turn green without the single rules being checked,
        // and showErrorMessage hides the base error before making errorTextView visible.
        if (isValidInput && lengthValid) {
            showErrorMessage()
            applyRequirementStyle(findViewById(R.id.textViewRequirement1), true)
            applyRequirementStyle(findViewById(R.id.textViewRequirement2), true)
            applyRequirementStyle(findViewById(R.id.textViewRequirement3), true)
            applyRequirementStyle(findViewById(R.id.textViewRequirement4), true)
            applyRequirementStyle(findViewById(R.id.textViewRequirement5), true)
        } else {
            if (!pristine) {
                // Before the first focus loss the field shows no error state, even when rows fail.
                setValidationError(true, validator)
            }
            applyRequirementStyle(findViewById(R.id.textViewRequirement1), lengthValid)
            applyRequirementStyle(findViewById(R.id.textViewRequirement2), digitsRule.matches(password))
            applyRequirementStyle(findViewById(R.id.textViewRequirement3), specialCharsRule.matches(password))
            applyRequirementStyle(findViewById(R.id.textViewRequirement4), upperCaseRule.matches(password))
            applyRequirementStyle(findViewById(R.id.textViewRequirement5), lowerCaseRule.matches(password))
        }
    }

    private fun showErrorMessage() {
        hideError()

        findViewById<AppCompatTextView>(R.id.errorTextView).visibility = VISIBLE
    }

    override fun validateInput(): Boolean {
        val editText = findViewById<TextInputEditText>(R.id.etEditText)
        // An empty optional field passes at once, leaving lengthValid and validatorResult at their
        // previous values for updateRequirements.
        if (editText.text?.isEmpty() == true && !required) {
            return true
        }
        val textValue = editText.text.toString()
        var validationValue = true

        validator?.apply {
            // The range is inclusive: with minLength 8 and maxLength 20, lengths 8 and 20 pass and
            // 7 fails; with no validator the result stays true.
            val lengthRange = minLength..maxLength
            lengthValid = editText.text?.let { it.length in lengthRange } ?: false

            validatorResult = isValid(textValue)
            validationValue = (lengthValid && validatorResult)
        }
        return validationValue
    }

    override fun setValidationError(showError: Boolean, validator: Validator?) {
        super.setValidationError(showError, validator)

        // A single space gives the input layout its error state without visible error text, while
        // errorTextView is hidden.
        findViewById<TextInputLayout>(R.id.etEditTextLayout).error = " "

        findViewById<AppCompatTextView>(R.id.errorTextView).visibility = GONE
    }

    override fun validateAndUpdate(showError: Boolean): Boolean {
        // validateInput must run first because it refreshes the fields that updateRequirements
        // reads; showError is not used here.
        val isValid = validateInput()
        val password = findViewById<TextInputEditText>(R.id.etEditText).text.toString()
        updateRequirements(password, validatorResult, lengthValid)

        return isValid
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)

        // Gaining focus shows errorLayout; losing it ends the pristine state and revalidates, so
        // failing rows turn red from then on.
        if (hasFocus) {
            findViewById<LinearLayout>(R.id.errorLayout).visibility = VISIBLE
        } else {
            pristine = false
            validateAndUpdate(true)
        }
    }
}
