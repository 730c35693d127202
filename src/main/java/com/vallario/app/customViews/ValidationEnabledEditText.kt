/*
 * Wraps a text input layout, its edit text, a clear button, an error indicator and a value text
 * view into one field with built-in validation. Construction installs input filters, reads styled
 * attributes and attaches one watcher, which applies an optional InputMask and forwards events to
 * a caller's TextWatcher. Assigning a validator sets the input type and adds character and length
 * filters. isValid runs the validator on the unmasked text, and validate shows or clears the
 * error. Checking while typing starts only after the first blur or the first successful check,
 * unless an attribute enables it, and child view state is saved inside this view's own Bundle.
 */
package com.vallario.app.customViews

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.ValidationEnabledEditTextBinding
import app.res.StringResources
import app.res.StyleableRes
import app.ui.hideKeyboard
import app.ui.isHashChar
import app.ui.restoreChildViewStates
import app.ui.saveChildViewStates
import app.validation.Validator

open class ValidationEnabledEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /* FIELDS AND PROPERTIES */

    abstract class CharFilters {
        companion object Factory {
            /**
             * In each inserted range, the first character not in validCharacters makes the filter
             * return the whole source with every copy of that character removed.
             * SpannableStringBuilder sources pass unchanged, and returning null keeps the input.
             */
            fun createFilter(validCharacters: CharSequence): Array<InputFilter> {
                return arrayOf(
                    InputFilter { source: CharSequence,
                                  start: Int,
                                  end: Int,
                                  dest: Spanned?,
                                  dstart: Int,
                                  dend: Int ->
                        for (i in start until end) {
                            val type = source[i]
                            if (!validCharacters.contains(type) && source !is SpannableStringBuilder) {
                                return@InputFilter Regex.fromLiteral(type.toString()).replace(source, "")
                            }
                        }

                        // if all characters are valid, return null
                        null
                    }
                )
            }
        }
    }

    abstract class BlockedTypeFilters {
        companion object Factory {
            fun createFilter(): Array<InputFilter> {
                return arrayOf(
                    InputFilter { source: CharSequence,
                                  start: Int,
                                  end: Int,
                                  dest: Spanned?,
                                  dstart: Int,
                                  dend: Int ->
                        for (i in start until end) {
                            // Any surrogate (such as half of an emoji pair), non-spacing mark or
                            // other symbol in the inserted range rejects the whole insertion by
                            // returning an empty string.
                            val type = Character.getType(source[i]).toByte()
                            when (type) {
                                Character.SURROGATE,
                                Character.NON_SPACING_MARK,
                                Character.OTHER_SYMBOL -> return@InputFilter ""
                            }
                        }
                        // keep original
                        null
                    }
                )
            }
        }
    }

    interface ExternalEditorActionListener

    companion object

    val binding = ValidationEnabledEditTextBinding.inflate(LayoutInflater.from(context), this)

    private var textWatcher: TextWatcher? = null
    var validator: Validator? = null
        set(value) {
            value?.apply {
                field = this
                binding.textInputEditText.apply {
                    inputType = textInputType()
                    validCharacters()?.run {
                        filters = filters.plus(CharFilters.createFilter(this))
                    }
                    filters = filters.plus(arrayOf(InputFilter.LengthFilter(mask?.maskLength() ?: maxLength())))
                }
            }
        }

    /**
     * The watcher is not attached to the edit text. The wrapper from installTextWatcher forwards
     * to it, and only the most recently set watcher receives events.
     */
    fun setTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
        textWatcherListener.add(textWatcher)
    }

    fun setExternalOnEditorActionListener(externalOnEditorActionListener: ExternalEditorActionListener?) {
    }

    var text: String = ""
        get() = binding.textInputEditText.text.toString()
        set(value) {
            field = value
            binding.textInputEditText.setText(value)
        }

    private var externalFocusListener: View.OnFocusChangeListener? = null

    private var hint = context.getString(StringResources.input_name)

    protected var focusHint: String? = null

    /**
     * setSelection throws for an index past the current text length, so set the text first.
     */
    var selection: Int = 0
        set(value) {
            value.also { field = it }
            binding.textInputEditText.setSelection(value)
        }

    val textWatcherListener: MutableList<TextWatcher> = mutableListOf()

    fun disableSuggestions() {
        binding.textInputEditText.apply {
            // text input with word capitalization
            inputType = inputType or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
    }

    /**
     * Resetting validateWhileTyping keeps errors hidden again until the next blur or successful
     * check.
     */
    fun clear() {
        binding.textInputEditText.setText("")
        clearError()
        validateWhileTyping = false
    }

    /**
     * Only this view's own entry goes into the hierarchy container, while child states travel
     * inside the Bundle from onSaveInstanceState. This way, inner views of several instances that
     * share ids don't overwrite each other.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) =
        dispatchFreezeSelfOnly(container)

    /* OPTIONS */

    fun setClearVisible(visible: Boolean) {
        binding.clearButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    protected fun isRequired() = required

    protected var required = false

    protected var validateWhileTyping = false

    private var hideKeyboardOnAction = false

    private var mask: InputMask? = null

    /**
     * Kotlin runs initializers in source order, so this block sits after all the fields it
     * assigns. If it came earlier, the defaults of required, mask and the rest would overwrite the
     * attribute values read here.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.textInputEditText.apply {
            onFocusChangeListener = this@ValidationEnabledEditText
            // This replaces the edit text's filter array, so the blocked-type filter comes first
            // and every later filter is appended after it.
            filters = BlockedTypeFilters.createFilter()
            setOnEditorActionListener(this@ValidationEnabledEditText)
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableRes.ValidationEnabledEditText,
                0,
                0
            ).apply {
                // The TypedArray is recycled in finally, even when a read throws. Only actionNext
                // and actionDone are mapped; any other imeOptions string is ignored.
                try {
                    binding.textInputEditText.isEnabled = getBoolean(StyleableRes.ValidationEnabledEditText_enabled, true)
                    required = getBoolean(StyleableRes.ValidationEnabledEditText_required, required)
                    getString(StyleableRes.ValidationEnabledEditText_hint)?.apply {
                        binding.textInputLayout.hint = this
                        this@ValidationEnabledEditText.hint = this
                    }
                    getString(StyleableRes.ValidationEnabledEditText_focusHint)?.apply {
                        focusHint = this
                    }
                    getString(StyleableRes.ValidationEnabledEditText_allowedCharacters)?.run {
                        binding.textInputEditText.filters =
                            binding.textInputEditText.filters.plus(CharFilters.createFilter(this))
                    }

                    hideKeyboardOnAction = getBoolean(StyleableRes.ValidationEnabledEditText_closeKeyboardOnDone, false)
                    if (getBoolean(StyleableRes.ValidationEnabledEditText_validateWhileTyping, false)) {
                        validateWhileTyping = true
                    }
                    getString(StyleableRes.ValidationEnabledEditText_mask)?.let { mask = InputMask(it) }
                    getString(StyleableRes.ValidationEnabledEditText_imeOptions)?.apply {
                        when (this) {
                            "actionNext" -> binding.textInputEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
                            "actionDone" -> binding.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                        }
                    }
                } finally {
                    recycle()
                }
            }
        }
        installTextWatcher()
    }

    /* VALIDATION */

    private fun installTextWatcher() {
        val listener = object : TextWatcher {
            // The mask rewrites the text here, and its replace re-enters this callback; the mask's
            // isApplying flag stops that nested pass from masking again.
            override fun afterTextChanged(s: Editable?) {
                mask?.apply { applyMask(binding.textInputEditText, s) }
                textWatcher?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            // Every change hides the clear button. Once validateWhileTyping is on, each change
            // validates and shows errors immediately.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setClearVisible(false)
                if (validateWhileTyping) {
                    validate(true)
                }
                textWatcher?.onTextChanged(s, start, before, count)
            }
        }
        textWatcherListener.add(listener)
        binding.textInputEditText.addTextChangedListener(listener)
    }

    protected open fun clearError() {
        binding.textInputLayout.apply {
            isErrorEnabled = false
            error = null
        }
        binding.errorIndicator.visibility = View.GONE
    }

    protected open fun showError(withErrorDisplay: Boolean, validator: Validator?) {
        if (withErrorDisplay) {
            binding.textInputLayout.apply {
                isErrorEnabled = true
                error = validator?.errorMessage()
            }
            binding.errorIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * An empty optional field passes without calling the validator. Otherwise the mask's fixed
     * characters are stripped first, and a missing validator counts as valid. The first success
     * turns on checking while typing, just as a first blur does.
     */
    open fun isValid(): Boolean {
        if (binding.textInputEditText.text?.isEmpty() == true && !isRequired()) {
            return true
        }

        var valid = validator?.validate(
            // strip the mask's fixed characters before validating
            mask?.unmask(binding.textInputEditText.text) ?: binding.textInputEditText.text.toString()
        ) ?: true

        if (valid && !validateWhileTyping) {
            clearError()
            validateWhileTyping = true
        }
        return valid
    }

    /**
     * validate(false) returns the same result but leaves the display untouched on failure; success
     * clears any error.
     */
    open fun validate(withErrorDisplay: Boolean = true): Boolean {
        return if (isValid()) {
            clearError()
            true
        } else {
            showError(withErrorDisplay, validator)
            false
        }
    }

    /* LISTENERS */

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed, even when the keyboard stays open. Other actions
        // return false so the system handles them, for example moving focus on Next.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                if (hideKeyboardOnAction) {
                    textView?.context?.let {
                        it.hideKeyboard(textView)
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * The external listener hears the change first. The first blur validates with errors shown and
     * then enables checking while typing. With a focusHint, the hint switches to it on focus and
     * back to hint on blur.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        externalFocusListener?.onFocusChange(view, hasFocus)
        if (!hasFocus) {
            if (!validateWhileTyping) {
                validate(true)
                validateWhileTyping = true
            }
        }
        focusHint?.let {
            binding.textInputLayout.hint = if (hasFocus) it else hint
        }
    }

    /**
     * A Bundle from onSaveInstanceState restores the children from its sparse array and passes the
     * stored super state up; any other state goes up unchanged. API 33 and later use the typed
     * getters.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(
            if (state is Bundle) {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getSparseParcelableArray(
                        "SPARSE_STATE_KEY",
                        Parcelable::class.java
                    )
                } else {
                    state.getSparseParcelableArray<Parcelable>("SPARSE_STATE_KEY")
                })
                    ?.let {
                        restoreChildViewStates(it)
                    }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    state.getParcelable("SUPER_STATE_KEY", Parcelable::class.java)
                } else {
                    state.getParcelable<Parcelable>("SUPER_STATE_KEY")
                }
            } else state
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = Bundle()
        parcelable.putParcelable("SUPER_STATE_KEY", super.onSaveInstanceState())
        parcelable.putSparseParcelableArray("SPARSE_STATE_KEY", saveChildViewStates())
        return parcelable
    }

    /**
     * The listener is stored rather than attached to this FrameLayout, and onFocusChange forwards
     * the inner edit text's focus events to it.
     */
    override fun setOnFocusChangeListener(focusChangeListener: View.OnFocusChangeListener?) {
        externalFocusListener = focusChangeListener
    }

    class InputMask(private val mask: String) {
        private var isApplying = false

        /**
         * Moves forward past mask positions where isHashChar is false, then one more, capped at
         * the text length. With mask HH/HH, where H marks a position for which isHashChar holds,
         * cursor 2 over five characters skips the slash to 3 and returns 4.
         */
        private fun nextCursorPosition(editable: Editable?, cursorPosition: Int): Int {
            if (editable == null || editable.isEmpty()) {
                return cursorPosition
            }
            var i = cursorPosition
            while (i < mask.length && !mask[i].isHashChar) {
                i += 1
            }
            // set the cursor to the next position, but not past the end of the field.
            return if (i + 1 >= editable.length) editable.length else i + 1
        }

        /**
         * Filters are removed while the text is rebuilt, so length and character filters can't
         * reject the inserted literals; they are restored afterwards.
         */
        fun applyMask(editText: EditText, editable: Editable?) {
            if (editable == null || editable.isEmpty()) {
                return
            } else if (isApplying) {
                return
            }
            isApplying = true
            val filters: Array<InputFilter>? = editable.filters
            editable.filters = arrayOf()

            val builder = StringBuilder()
            val unmask = editable.toMutableList()
            // Walks the mask. A hash position takes the next letter or digit and drops any
            // non-alphanumeric input before it. A literal position writes the literal and consumes
            // the input only if it matches, and input beyond the mask is dropped. With the HH/HH
            // mask, 1234 becomes 12/34 and 12/3 stays 12/3.
            for (m in 0 until mask.length) {
                val maskChar = mask[m]
                if (unmask.isNotEmpty()) {
                    var input = unmask[0]
                    if (maskChar.isHashChar) {
                        if (!input.isLetterOrDigit()) {
                            val i = unmask.iterator()
                            while (i.hasNext()) {
                                input = i.next()
                                if (input.isLetterOrDigit()) {
                                    break
                                }
                                i.remove()
                            }
                        }
                        if (unmask.isNotEmpty()) {
                            builder.append(input)
                            unmask.removeAt(0)
                        }
                    } else {
                        builder.append(maskChar)
                        if (maskChar == input) {
                            unmask.removeAt(0)
                        }
                    }
                }
            }
            /**
             * Replace the whole content with the masked text; when it got shorter,
             * move the cursor to the next position the mask leaves for input.
             */
            val existingLength = editable.length
            val newLength = builder.length
            editable.replace(0, existingLength, builder, 0, newLength)

            // The cursor is moved only when the text shrank, for example when extra characters
            // were dropped.
            if (newLength < existingLength) {
                editText.setSelection(nextCursorPosition(editable, editText.selectionStart))
            }
            editable.filters = filters
            isApplying = false
        }

        /**
         * Keeps the characters at indices where the mask isHashChar and the text reaches, dropping
         * literals. With the HH/HH mask, 12/34 gives 1234 and 12/3 gives 123. Empty text gives
         * null, so isValid falls back to the raw text.
         */
        fun unmask(editable: Editable?): String? {
            if (editable == null || editable.isEmpty()) {
                return null
            }
            val builder = StringBuilder()
            var eIdx = 0
            for (maskChar in mask) {
                if (eIdx < editable.length && maskChar.isHashChar) {
                    builder.append(editable[eIdx])
                }
                eIdx += 1
            }
            return builder.toString()
        }

        fun maskLength(): Int = mask.length
    }
}
