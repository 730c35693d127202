/*
 * Shows one store as a radio-style option with its name and address. Among StoreSelectView
 * siblings in the same parent, only one at a time shows as checked. bind stores the Store, also
 * sets it as the view tag, and routes the checkable flag through setEnabled, which restyles the
 * texts and label and clears the check. setSelected marks this view checked after unchecking every
 * StoreSelectView sibling, but only while the view is enabled. isChecked reads the radio button
 * state back.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import app.databinding.RadioOptionBinding
import app.res.ColorStringIds
import app.res.IconIds
import app.res.StringResources
import com.vallario.core.model.store.Store

class StoreSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
): FrameLayout(context, attrs, defStyleAttrs) {

    private val binding: RadioOptionBinding = RadioOptionBinding.inflate(LayoutInflater.from(context), this)
    private var store : Store?   = null
    private var checkable: Boolean = false

    val isChecked: Boolean
        get() = binding.radioButton.isChecked

    fun bind(store: Store, checkable: Boolean): StoreSelectView {
        this.store  = store
        // The tag lets code that holds only the view recover its Store.
        tag         = store
        this.checkable = checkable
        bindStore()
        return this
    }

    private fun bindStore() {
        store?.run {
            binding.detailText.text   = name
            // For example, city Austin, state TX and zip 78701 give "Austin, TX 78701".
            binding.subtitleText.text = "$city, $state $zipCode"
            // Assigning isEnabled calls the overridden setEnabled, so every bind leaves the view
            // unchecked.
            isEnabled = checkable
        }
    }

    /**
     * Keeps the container background and the radio button in step; only setEnabled and setSelected
     * call it.
     */
    private fun setChecked(newValue: Boolean) {
        if (newValue) {
            binding.container.setBackgroundResource(IconIds.selectedOptionBackground)
        } else {
            binding.container.setBackgroundResource(IconIds.optionBackground)
        }
        binding.radioButton.isChecked = newValue
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setChecked(false)
        if (enabled) {
            binding.detailText.setTextColor(context.getColor(ColorStringIds.enabledText))
            binding.subtitleText.setTextColor(context.getColor(ColorStringIds.enabledText))
            binding.titleText.run {
                setBackgroundColor(context.getColor(ColorStringIds.enabledLabelBackground))
                setTextColor(context.getColor(ColorStringIds.enabledLabelText))
                text = context.getString(StringResources.enabledLabel)
            }
        } else {
            binding.detailText.setTextColor(context.getColor(ColorStringIds.disabledText))
            binding.subtitleText.setTextColor(context.getColor(ColorStringIds.disabledText))
            binding.titleText.run {
                setBackgroundColor(context.getColor(ColorStringIds.disabledLabelBackground))
                setTextColor(context.getColor(ColorStringIds.disabledText))
                text = context.getString(StringResources.disabledLabel)
            }
        }
        // Both branches end with the unchecked background, matching setChecked(false) above.
        binding.container.setBackgroundResource(IconIds.optionBackground)
        binding.radioButton.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // A disabled view ignores selection, so it never becomes checked and its siblings keep
        // their state.
        if (!isEnabled) return
        // Needs a ViewGroup parent when called, since the siblings are found through it.
        val parent = parent as ViewGroup
        // This loop also unchecks this view, which is checked again below; children of other types
        // are left alone.
        parent.children.forEach {
            if (it is StoreSelectView) {
                it.setChecked(false)
            }
        }
        setChecked(true)
    }
}
