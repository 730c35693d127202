package com.vallario.app.views.braze

import android.os.Bundle
import app.auth.BaseActivity2
import app.databinding.LinearRootBinding
import com.vallario.app.R

/**
 * Base of the message center: a vertical root (the fragment container `main`) that the toolbar
 * and the message screens are added to, in that order.
 */
abstract class BrazeMessageCenterBaseActivity : BaseActivity2() {

    lateinit var baseBinding: LinearRootBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = LinearRootBinding.bind(layoutInflater.inflate(R.layout.activity_braze_message_center, null))
        setContentView(baseBinding.root)
    }
}
