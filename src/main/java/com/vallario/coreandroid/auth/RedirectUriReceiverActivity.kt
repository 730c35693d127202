/*
 * Activity that takes the URI from the intent that started it and forwards it to
 * AuthorizationManagementActivity via redirectIntent.
 */
package com.vallario.coreandroid.auth

import android.app.Activity
import android.os.Bundle

class RedirectUriReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.toString()
        intent.dataString

        startActivity(AuthorizationManagementActivity.redirectIntent(this, intent.data))
    }
}
