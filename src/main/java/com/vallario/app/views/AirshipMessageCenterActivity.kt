/*
 * A message center screen that supplies its own layout. It inflates the binding, sets it as
 * content, and passes the toolbar, app bar, progress view and container id to setupLayout, all
 * before the base onCreate runs.
 */
package com.vallario.app.views

import android.os.Bundle
import com.WinnersCircle.R
import com.vallario.coreandroid.airship.MessageCenterActivity
import databinding.ActivityMessageCenterBinding

class AirshipMessageCenterActivity : MessageCenterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = ActivityMessageCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupLayout(
                binding.toolbar,
                binding.appBarLayout,
                binding.progressView,
                R.id.viewContainer
        )

        super.onCreate(savedInstanceState)
    }
}
