/*
 * Turns the validated text field into a date field whose value comes from a picker dialog rather
 * than from typing. A tap or focus on the edit text opens the dialog, and its buttons call
 * setSelectedDate. That method stores selectedDate, shows the formatted date in valueText and puts
 * a single space in the edit text, so emptiness checks see a filled field. Custom button labels
 * and callbacks are kept in positiveButton and negativeButton and run after the date is stored.
 * timeInMillis and timeInSeconds read selectedDate back and give 0 when nothing is picked.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import app.res.LayoutResources
import app.res.ResourceIds
import app.validation.DateMaskFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class ValidationEnabledDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ValidationEnabledEditText(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * This block runs after the parent constructor has finished. By then the parent's watcher is
     * already in textWatcherListener, so it can be detached here, and a validateWhileTyping value
     * read from attributes gets overridden.
     */
    init {
        binding.textInputEditText.setOnClickListener(this)
        validateWhileTyping = false
        // the date comes from the picker dialog, so typed-text handling is switched off
        for (watcher in textWatcherListener) {
            binding.textInputEditText.removeTextChangedListener(watcher)
        }
    }

    protected var selectedDate: Date? = null

    private var datePicker: DatePicker? = null

    var currentDate: Date = Date()

    protected var positiveButton: ClickCallbackHolder? = null
    protected var negativeButton: ClickCallbackHolder? = null

    val timeInMillis: Long
        get() {
            val temp = selectedDate
            return temp?.time ?: 0
        }

    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    val timeInSeconds: Int
        get() = (timeInMillis / 1000).toInt()

    /**
     * A picked date leaves only a space in the edit text, so an optional field returns true here
     * before the validator runs. A required field validates the formatted text in valueText, not
     * the edit text.
     */
    override fun isValid(): Boolean {
        if (binding.textInputEditText.text?.trim()?.isEmpty() == true && !isRequired()) {
            return true
        }

        val valid = validator?.validate(binding.valueText.text.toString()) ?: true

        if (valid && !validateWhileTyping) {
            clearError()
            validateWhileTyping = true
        }
        return valid
    }

    override fun onClick(view: View?) {
        displayDatePicker()
    }

    /**
     * The parent runs first: it forwards the event, validates on the first blur and swaps the
     * hint. On blur, a filled field then gets focusHint back, which overrides the parent's switch
     * to the plain hint.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
        if (hasFocus) {
            displayDatePicker()
        } else {
            if (focusHint != null) {
                val layout = binding.textInputLayout
                if (binding.textInputEditText.text?.isNotEmpty() == true) {
                    layout.hint = focusHint
                }
            }
        }
    }

    open fun displayDatePicker(title: String? = null) {
        val content = inflate(context, LayoutResources.dialog_date_picker, null)

        content.findViewById<TextView>(ResourceIds.dialog_title)?.apply {
            text = title
            visibility = if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        // maxDate keeps dates after currentDate out of reach. With no selection and a
        // DateMaskFormatter validator, the starting year moves back by yearOffset(), so an offset
        // of 18 opens 18 years before currentDate's year. Month and day still come from
        // currentDate.
        datePicker = content.findViewById<DatePicker>(ResourceIds.date_picker)?.also { picker ->
            picker.maxDate = currentDate.time
            val calendar = Calendar.getInstance().apply {
                time = selectedDate ?: currentDate
            }
            var year = calendar.get(Calendar.YEAR)
            if (selectedDate == null) {
                (validator as? DateMaskFormatter)?.let {
                    year = calendar.get(Calendar.YEAR) - it.yearOffset()
                }
            }
            picker.init(
                year,
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                null
            )
        }
        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(content)
        // let returns the builder when a holder exists, so the stock OK button is used only when
        // positiveButton is null. The custom button stores the date before its callback runs.
        if (positiveButton?.let { button ->
                builder.setPositiveButton(button.name) { _, _ ->
                    setSelectedDate(false)
                    button.callback.invoke()
                }
            } == null) {
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                setSelectedDate(false)
            }
        }
        // A custom negative button clears the selection before running its callback.
        if (negativeButton?.let { button ->
                builder.setNegativeButton(button.name) { _, _ ->
                    setSelectedDate(true)
                    button.callback.invoke()
                }
            } == null) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ ->
                setSelectedDate(false)
            }
        }
        builder.create()
        builder.show()
    }

    protected open fun setSelectedDate(negativeButtonClicked: Boolean = false) {
        if (negativeButtonClicked) {
            selectedDate = null
            binding.valueText.text = ""
            binding.textInputEditText.setText("")
        } else {
            // A fresh Calendar keeps the current time of day; only month, day and year come from
            // the picker. Months are zero-based, so picker month 2, day 5 is shown as 03 / 05 /
            // followed by the year. Nothing happens if the dialog was never built.
            datePicker?.let { picker ->
                Calendar.getInstance().apply {
                    set(Calendar.MONTH, picker.month)
                    set(Calendar.DAY_OF_MONTH, picker.dayOfMonth)
                    set(Calendar.YEAR, picker.year)
                }.also {
                    selectedDate = it.time
                    binding.valueText.apply {
                        text = SimpleDateFormat(
                            "MM / dd / yyyy",
                            Locale.US
                        ).format(it.time)
                        visibility = View.VISIBLE
                    }
                }
                binding.textInputEditText.setText(" ")
            }
        }
    }

    fun setNegativeButton(listener: () -> Unit) {
        addNegativeButton(context.getString(android.R.string.cancel), listener)
    }

    fun setPositiveButton(listener: () -> Unit) {
        addPositiveButton(context.getString(android.R.string.ok), listener)
    }

    /**
     * The holder is made once and reused, so a later call replaces both label and callback instead
     * of adding a button.
     */
    fun addNegativeButton(label: String, listener: () -> Unit) {
        if (negativeButton == null) {
            negativeButton = ClickCallbackHolder()
        }
        negativeButton?.apply {
            name = label
            callback = listener
        }
    }

    fun addPositiveButton(label: String, listener: () -> Unit) {
        if (positiveButton == null) {
            positiveButton = ClickCallbackHolder()
        }
        positiveButton?.apply {
            name = label
            callback = listener
        }
    }
}
