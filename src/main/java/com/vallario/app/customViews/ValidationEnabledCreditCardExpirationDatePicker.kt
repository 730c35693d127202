/*
 * Lets the user pick a card expiry month and year instead of a full date, building on
 * ValidationEnabledDatePicker. displayDatePicker shows a dialog with two NumberPickers.
 * setSelectedDate turns their indices into selectedDate, shows it in valueText as "MM / yy" and
 * puts a single space in the edit text. The expirationMonth and expirationYear getters read the
 * pickers once the dialog has been shown; before that they fall back to selectedDate or, if it is
 * null, to the current month and year.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.res.LayoutResources
import app.res.ResourceIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ValidationEnabledCreditCardExpirationDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ValidationEnabledDatePicker(context, attrs, defStyleAttr), View.OnClickListener {
    private var monthPicker: NumberPicker? = null
    private var yearPicker: NumberPicker? = null
    private val dateFormatSymbols = DateFormatSymbols()
    /**
     * Read once at construction; the year list and the year picker offset both count from it.
     */
    private val currentYear: Int = Calendar.getInstance()[Calendar.YEAR]
    /**
     * Month names in the default locale, with index 0 for January, matching the month picker's
     * 0-based values.
     */
    private val months by lazy { getMonthNames() }
    private val years by lazy { buildYearList() }

    private fun getMonthNames(): Array<String> {
        return dateFormatSymbols.months
    }

    /**
     * Holds the year strings from currentYear through currentYear + 12, and a year picker index is
     * an offset into this list.
     */
    private fun buildYearList(): List<String> = (0..12).map { (currentYear + it).toString() }

    val expirationMonth: String?
        get() {
            if (monthPicker != null) {
                // Picker values are 0-based, so index 2 gives "03". The fallback Calendar.MONTH is
                // also 0-based and gets the same +1 and padding.
                return (monthPicker?.value!! + 1).toString().padStart(2, '0')
            }

            val calendar = Calendar.getInstance()
            selectedDate?.let { calendar.time = it }

            (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0')
            return (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0')
        }

    val expirationYear: String?
        get() {
            if (yearPicker != null) {
                // The picker value is an offset, so value 3 gives the string for currentYear + 3.
                return years[yearPicker?.value!!]
            }
            val calendar = Calendar.getInstance()
            selectedDate?.let { calendar.time = it }
            return calendar[Calendar.YEAR].toString()
        }

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based field, while the day and time
     * stay those of the moment of the call. Locale.US keeps the digits ASCII, so month 3 is shown
     * beginning with "03".
     */
    fun setExpirationDate(month: Int, year: Int) {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
        }
        selectedDate = calendar.time
        binding.valueText.apply {
            text = SimpleDateFormat("MM / yy", Locale.US).format(calendar.time)
            visibility = VISIBLE
        }
        // Only a single space goes here, and the visible date lives in valueText.
        // isNullOrBlank still counts the space as blank.
        binding.textInputEditText.setText(" ")
    }

    override fun displayDatePicker(title: String?) {
        // The pickers are inflated anew on each call and replace the earlier references that the
        // getters read.
        val customView = View.inflate(context, LayoutResources.expirationDatePickerDialog, null)
        monthPicker = customView.findViewById(ResourceIds.monthPicker)
        monthPicker?.apply {
            minValue = 0
            maxValue = 11
            displayedValues = months
        }

        yearPicker = customView.findViewById(ResourceIds.yearPicker)
        yearPicker?.apply {
            minValue = 0
            maxValue = 11
            displayedValues = years.toTypedArray()
        }

        // Opens on the stored date, or on currentDate if none is stored. The year picker gets the
        // year minus currentYear, so a stored year two ahead selects index 2.
        val c = Calendar.getInstance().apply {
            time = selectedDate ?: currentDate
        }
        monthPicker?.value = c[Calendar.MONTH]
        yearPicker?.value = c[Calendar.YEAR] - currentYear
        val dialog = MaterialAlertDialogBuilder(context)
        dialog.setView(customView)

        // With a configured button, its name is used and its callback runs after the date is
        // applied; otherwise the platform OK label only applies the date.
        positiveButton?.run {
            dialog.setPositiveButton(name) { _, _ ->
                setSelectedDate()
                callback()
            }
        } ?: dialog.setPositiveButton(android.R.string.ok) { _, _ -> setSelectedDate() }

        negativeButton?.run {
            dialog.setNegativeButton(name) { _, _ ->
                setSelectedDate(true)
                callback()
            }
        } ?: dialog.setNegativeButton(android.R.string.cancel) { _, _ -> setSelectedDate() }

        dialog.create()
        dialog.show()
    }

    /**
     * On the negative path, selectedDate and valueText are cleared only when valueText is blank,
     * so an earlier choice survives. The edit text holding the single space counts as blank and is
     * emptied, then validate() runs and the method returns.
     */
    override fun setSelectedDate(negativeButtonClicked: Boolean) {
        var selectedMonth: Int
        var selectedYear: Int

        if (negativeButtonClicked) {
            if (binding.valueText.run {
                    text.isNullOrEmpty() || text.isNullOrBlank()
                }) {
                selectedDate = null
                binding.valueText.text = ""
            }
            if (binding.textInputEditText.run {
                    text.isNullOrEmpty() || text.isNullOrBlank()
                }) {
                binding.textInputEditText.setText("")
            }
            validate()
            return
        } else {
            // If a picker is missing, index 0 is used, which gives January and currentYear.
            selectedMonth = monthPicker?.value ?: 0
            selectedYear = years[yearPicker?.value ?: 0].toInt()
        }

        // Built from the current moment with only the month and year changed, the same way
        // setExpirationDate builds its date.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, selectedMonth)
            set(Calendar.YEAR, selectedYear)
        }

        selectedDate = calendar.time
        binding.valueText.apply {
            text = SimpleDateFormat("MM / yy", Locale.US).format(calendar.time)
            visibility = VISIBLE
        }
        binding.textInputEditText.setText(" ")
    }
}
