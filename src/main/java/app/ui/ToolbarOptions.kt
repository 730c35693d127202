package app.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Sets the action bar's navigation icon: [icon], or the default up arrow when null, tinted with
 * [iconTint] unless it is 0.
 */
fun AppCompatActivity.setToolbarOptions(icon: Drawable? = null, iconTint: Int = 0) {
    val indicator = icon?.mutate()
    if (indicator != null && iconTint != 0) {
        DrawableCompat.setTintList(indicator, ColorStateList.valueOf(iconTint))
    }
    supportActionBar?.setHomeAsUpIndicator(indicator)
}
