package app.ui

import android.graphics.drawable.Drawable
import app.auth.BaseTabActivity
import app.res.IconIds
import app.res.ResourceIds
import androidx.appcompat.content.res.AppCompatResources
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.account.LoginActivity
import com.vallario.app.views.checkout.CheckoutActivity
import com.vallario.app.views.status.StatusTabActivity

/** Account screens show the up arrow on the toolbar. */
fun AccountActivity.configureToolbar() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

fun AccountActivity.configureAccountToolbar() = configureToolbar()

fun AccountActivity.setupNavigation() = configureToolbar()

/** Shows the up arrow when [backEnabled]; the toolbar's save action is enabled when [actionEnabled]. */
fun AccountActivity.setToolbarState(backEnabled: Boolean, actionEnabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(backEnabled)
    viewBinding.toolbarCustom.menu.findItem(ResourceIds.action_save)?.isEnabled = actionEnabled
}

/** Back to the login toolbar as onCreate set it up: no up arrow. */
fun LoginActivity.resetToolbar() {
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
}

/** Shows [leadingIconDrawable] as the toolbar's navigation icon (none when null). */
fun BaseTabActivity.configureToolbarWithIcon(leadingIconDrawable: Drawable?) {
    toolbar.navigationIcon = leadingIconDrawable
}

fun StatusTabActivity.configureStatusToolbar() =
    configureToolbarWithIcon(AppCompatResources.getDrawable(this, IconIds.statusToolbarIcon))

/** Sets the navigation [icon] and which of the edit and done items the toolbar shows. */
fun CheckoutActivity.configureCheckoutToolbar(icon: Drawable?, showEdit: Boolean, showDone: Boolean) {
    viewBinding.toolbar.navigationIcon = icon
    viewBinding.toolbar.menu.findItem(ResourceIds.edit)?.isVisible = showEdit
    viewBinding.toolbar.menu.findItem(ResourceIds.done)?.isVisible = showDone
}
