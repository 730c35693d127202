package views

import android.widget.TextView
import com.vallario.app.views.storeMode.StoreModeBaseActivity

/** Shows the text in capitals. */
fun TextView.setCapitalized() {
    isAllCaps = true
}

/** Sets the toolbar up for a store-mode sub-screen (see [StoreModeBaseActivity.updateToolbar]). */
fun StoreModeBaseActivity.setupActivityToolbar() {
    updateToolbar()
}
