/*
 * Shows the preferred-store fragment and closes once the account module's account flow emits null.
 * The fragment is loaded only on first creation, so a restored instance is not duplicated.
 */
package com.vallario.app.views.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.asLiveData
import com.vallario.app.App
import com.vallario.coreandroid.models.Account
import base.BaseToolbarActivity
import app.res.AttrIds
import app.res.ResourceIds

class PreferredStoreActivity : BaseToolbarActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, PreferredStoreActivity::class.java)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AttrIds.holdAnim, AttrIds.exitAnim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            loadFragment(PreferredStoreFragment2.newInstance(), ResourceIds.fragmentContainer, ROOT_FRAGMENT)
        }
        // asLiveData turns the flow into LiveData observed with this activity as owner, so values
        // arrive only while the activity is at least started. A null account finishes the
        // activity.
        App.instance.coreSettings.accountModule.accountFlow.asLiveData().observe(this) { finishIfNoAccount(this, it) }
    }

    override fun onStart() {
        super.onStart()
        // Requested in onStart, so the enter transition is asked for on every start, including
        // returns from other screens.
        overridePendingTransition(AttrIds.enterAnim, AttrIds.holdAnim);
    }

    private fun finishIfNoAccount(activity: PreferredStoreActivity, account: Account?) {
        if (account == null) {
            activity.finish()
        }
    }
}
