/*
 * Wraps a string array for a dropdown so the list opens with an extra zero-height first row and
 * the closed field shows nothing. Each dropdown position above 0 maps to the string one index
 * lower.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpacedDropdownAdapter(context: Context, objects: Array<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, objects) {

    // One extra leading row that is rendered as a zero-height spacer
    override fun getCount(): Int = super.getCount() + 1

    /**
     * The closed field always shows the blank spacer, whatever item is selected.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createSpacerView()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) createSpacerView() else createDropDownItem(position, convertView, parent)

    private fun createSpacerView(): View = TextView(context).apply {
        this.text = " "
        setPadding(0, 0, 0, 0)
        height = 0
    }

    private fun createDropDownItem(position: Int, itemView: View?, parent: ViewGroup): View {
        // Items are shifted by one because of the leading spacer row
        val adjustedPosition = position - 1
        // A recycled TextView, which includes the spacer, is not reused; a fresh row is inflated
        // instead.
        val view = if (itemView == null || itemView is TextView) {
            LayoutInflater.from(context).inflate(
                android.R.layout.simple_dropdown_item_1line,
                parent,
                false
            )
        } else {
            itemView
        }
        // With objects [A, B], getCount is 3 and dropdown position 2 shows B.
        val label = getItem(adjustedPosition)
        (view as TextView).text = label
        return view
    }
}
