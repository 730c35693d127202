/*
 * A screen that hosts an EditPasswordFragment and relays between it and the menu. The fragment
 * turns save on and off, the save item calls savePassword, and onPasswordUpdated hides loading and
 * finishes with RESULT_OK.
 */
package com.vallario.app.views.account

import activities.BaseActivity
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.WinnersCircle.R
import fragments.EditPasswordFragment

class EditPasswordActivity : BaseActivity(), EditPasswordFragment.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.edit_password))

        // Loading stays visible until onPasswordUpdated; nothing else in this class hides it.
        showLoading()

        showFragment(EditPasswordFragment.newInstance())
    }

    override fun onSaveEnabledChanged(isEnabled: Boolean) {
        setMenuItemEnabled(R.id.action_save, isEnabled)
    }

    override fun onPasswordUpdated() {
        hideLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Only an EditPasswordFragment in viewContainer receives savePassword; super runs
            // regardless.
            with(supportFragmentManager.findFragmentById(R.id.viewContainer)) {
                if (this != null) {
                    if (this is EditPasswordFragment) {
                        savePassword()
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each menu preparation makes save visible but disabled, so after any re-preparation it stays
     * disabled until onSaveEnabledChanged reports true again.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val result = super.onPrepareOptionsMenu(menu)

        setMenuItemVisible(R.id.action_save, true)
        setMenuItemEnabled(R.id.action_save, false)

        return result
    }
}
