package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * A search field for a place (city, ZIP code or address). Submitting the text hands it to the
 * listener; closing the field tells the listener the user backed out of the search.
 */
class LocationSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle
) : SearchView(context, attrs, defStyleAttr) {

    /** A go button submits the text, as the keyboard's search key does. */
    init {
        isSubmitButtonEnabled = true
    }

    interface SearchActionListener {
        fun onQuerySubmitted(query: String)

        fun onBackPressed()
    }

    fun setSearchActionListener(listener: SearchActionListener) {
        setOnQueryTextListener(object : OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                listener.onQuerySubmitted(query.orEmpty())
                clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        setOnCloseListener {
            listener.onBackPressed()
            false
        }
    }
}
