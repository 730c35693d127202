package com.vallario.app.megaNavigation

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Extracts a valid [FragmentActivity] from a provided [Context] instance.
 */
internal class ContextActivityProvider(private val context: Context) : () -> FragmentActivity {
    /**
     * Tries to get a [FragmentActivity] from [context].
     */
    override fun invoke(): FragmentActivity {
        // Plain cast, so a wrapper around an activity, such as a ContextThemeWrapper, also fails
        // here with this message.
        return try {
            context as FragmentActivity
        } catch (e: ClassCastException) {
            throw ClassCastException("Provided Context is not a valid FragmentActivity")
        }
    }
}
