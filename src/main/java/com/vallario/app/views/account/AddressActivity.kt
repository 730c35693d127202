/*
 * A screen for adding or editing an address. It shows an AddressFragment, prefilled when the
 * intent carries "arg_address_extra", and turns the fragment's callbacks into changes to the
 * title, loading state and save menu item. The save item calls the fragment's submit.
 * onAddressSaved hands loadAccount's result to the account data's o. When the observed account
 * data yields an Account, the activity finishes with RESULT_OK; any other value shows an error
 * toast.
 */
package com.vallario.app.views.account

import accountviewmodel.StatusViewModel
import activities.BaseActivity
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.Address
import di.AppGraph
import fragments.AddressFragment
import viewmodel.ViewModelFactory

open class AddressActivity : BaseActivity(), AddressFragment.Listener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var accountViewModel: StatusViewModel

    protected open fun showProgress() {
        showLoading(true)
    }

    private fun finishWithResult() {
        hideLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Observed with the activity as lifecycle owner, so results arrive only while it is started.
     */
    private val accountLiveData = Observer<Any> { result: Any? -> handleAccountResult(result) }

    /**
     * Open so subclasses can handle results differently; null and every non-Account value take the
     * toast branch.
     */
    open fun handleAccountResult(result: Any?) {
        if (result is Account) {
            finishWithResult()
        } else {
            Toast.makeText(this, "An error has occurred", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(getString(R.string.address))

        showProgress()

        val hasArgs = intent.hasExtra("arg_address_extra")

        val fragment: AddressFragment =
        when (hasArgs) {
            true -> {
                // The key can be present with a null value; the null is passed on and the fragment
                // is still built with it.
                val address: Address? = intent.getParcelableExtra("arg_address_extra")

                AddressFragment.Builder(this)
                    .withAddress(address)
                    .build()
            }
            false -> AddressFragment.Builder(this).build()
        }

        accountViewModel = ViewModelProvider(this, ViewModelFactory(AddressViewModelInitializer)).get(StatusViewModel::class.java)
        accountViewModel.accountData().observe(this, accountLiveData)

        showFragment(fragment)
    }

    /**
     * Runs the same way whether isValid is true or false: loading is hidden, the verify title is
     * shown, and save is hidden and disabled.
     */
    override fun onValidityChanged(isValid: Boolean) {
        hideLoading()

        setTitle(
                getString(R.string.verify_address_title)
        )

        setMenuItemVisible(R.id.action_save, false)
        setMenuItemEnabled(R.id.action_save, false)
    }

    override fun onSaveEnabledChanged(isEnabled: Boolean) {
        setMenuItemVisible(R.id.action_save, true)
        setMenuItemEnabled(R.id.action_save, isEnabled)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only an AddressFragment in viewContainer is submitted; otherwise the tap does nothing
        // here, and super is called in both cases.
        if (item.itemId == R.id.action_save) {
            with(supportFragmentManager.findFragmentById(R.id.viewContainer)) {
                if (this != null) {
                    if (this is AddressFragment) {
                        submit()
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each menu preparation resets save to visible and disabled, which overrides any earlier state
     * set by the callbacks until the fragment reports again.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val result = super.onPrepareOptionsMenu(menu)
        setMenuItemVisible(R.id.action_save, true)
        setMenuItemEnabled(R.id.action_save, false)
        return result
    }

    override fun onAddressSaved(address: Address?) {
        val fm = supportFragmentManager

        // b1 is called only when the current fragment is an AddressFragment.
        if (fm.findFragmentById(R.id.viewContainer) is AddressFragment) {
            fm.b1()
        }

        accountViewModel.accountData().o(AppGraph.dataModule().loadAccount())
    }
}
