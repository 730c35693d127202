/*
 * Turns the validated text field into a picker: the edit text cannot be typed into, and a click or
 * focus on it opens a hidden dropdown. A chosen entry is written into valueText, the dropdown is
 * hidden again, and both validation and getSelectedValue read valueText. Selections can also be
 * set in code, either by looking up a key in DeliveryMethodSection.getStates() or by showing a
 * given name as is.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.annotation.AttrRes
import app.adapters2.SpacedDropdownAdapter
import analytics.DeliveryMethodSection
import app.util.ext.findKeysByValue

class ValidationEnabledSpinner @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ValidationEnabledEditText(context, set, defStyleAttr), View.OnClickListener {

    private var expandRequested = false

    // Skips the first selection callback
    private var ignoreSelection = true

    init {
        // Input type 0, a hidden cursor and no soft keyboard make the field respond only to
        // clicks.
        with(binding.textInputEditText) {
            isCursorVisible = false
            showSoftInputOnFocus = false
            maxLines = 0
            inputType = 0
            setOnClickListener { openDropdown() }
        }

        binding.dropdown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                if (ignoreSelection) {
                    ignoreSelection = false
                } else {
                    // The item shown is the one before the selected position, e.g. position 3
                    // shows the item at index 2.
                    val item = parentView.getItemAtPosition(position - 1)
                    showSelection(item.toString())
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
    }

    /**
     * Validates the text shown in valueText, not the edit text; with no validator the field counts
     * as valid.
     */
    override fun isValid(): Boolean =
        validator?.validate(binding.valueText.text.toString()) ?: true

    fun getSelectedValue() =
        binding.valueText.text.toString()

    override fun onClick(v: View?) {
        openDropdown()
    }

    /**
     * Gaining focus opens the dropdown; losing it with non-empty text puts focusHint back as the
     * layout hint.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)

        if (hasFocus) {
            openDropdown()
        } else if (focusHint != null &&
            binding.textInputEditText.text?.isNotEmpty() == true
        ) {
            binding.textInputLayout.hint = focusHint
        }
    }

    fun setAdapter(adapter: SpacedDropdownAdapter) {
        binding.dropdown.setAdapter(adapter)
    }

    /**
     * Setting any click listener also opens the dropdown right away.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        super.setOnClickListener(onClickListener)
        openDropdown()
    }

    fun setSelectedValue(value: String) {
        if (value.isEmpty()) return

        // The value is matched against the values of DeliveryMethodSection.getStates(), and the first
        // matching key is shown. With no match, the selection is left unchanged.
        DeliveryMethodSection.getStates().findKeysByValue(value).firstOrNull()?.also { selectedItemKey ->
            showSelection(selectedItemKey)
        }
    }

    /**
     * The name is shown directly, with no lookup against the state map.
     */
    fun setSelectedValueFromName(value: String) {
        if (value.isEmpty()) return
        showSelection(value)
    }

    /**
     * Writing a single space makes the edit text non-empty, which is what lets onFocusChange
     * restore focusHint.
     */
    private fun showSelection(selected: String) {
        binding.dropdown.visibility = View.GONE

        binding.valueText.text = selected
        binding.valueText.isEnabled = true
        binding.valueText.visibility = View.VISIBLE

        binding.textInputEditText.setText(" ")
    }

    /**
     * The dropdown is made visible before the click is performed on it, and it stays visible until
     * showSelection hides it.
     */
    private fun openDropdown() {
        expandRequested = true

        binding.dropdown.visibility = View.VISIBLE
        binding.dropdown.performClick()
    }
}
