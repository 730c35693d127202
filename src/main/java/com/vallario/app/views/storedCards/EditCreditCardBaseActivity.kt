package com.vallario.app.views.storedCards

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.auth.BaseActivity2
import com.vallario.app.R

/**
 * Base of [EditCreditCardActivity]: its content is a fragment container, above which the activity
 * adds its app bar.
 */
abstract class EditCreditCardBaseActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_credit_card)
    }

    /** The screen's content: the app bar goes above its fragment container. */
    fun contentBinding(): ContentBinding = ContentBinding(requireViewById(R.id.edit_credit_card_content))

    /** The binding of the screen's layout. */
    class ContentBinding(private val root: CoordinatorLayout) : ViewBinding {
        override fun getRoot(): CoordinatorLayout = root
    }
}
