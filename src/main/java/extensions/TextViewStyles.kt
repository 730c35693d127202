@file:JvmName("TextViewStyles")

package extensions

import android.graphics.Typeface
import android.widget.TextView

/** Sets the text's emphasis: bold, or the regular weight. */
fun applyTextStyle(textView: TextView, bold: Boolean) {
    textView.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
