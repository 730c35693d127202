/*
 * Shows a confirmation screen where the user either cancels one order or keeps it, and reports
 * that choice to the host context. newInstance puts the order id into the arguments, onCreate
 * reads it back, and onAttach requires the host to implement the listener interface. Tapping
 * cancel calls loadOrder on the view model and observes the result. handleResult then turns the
 * observed state into a listener callback or an error alert.
 */
package app.orders2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseFragment
import app.contentcards.ViewModelFactory
import app.loyalty.RewardsViewModel
import app.res.StringResources
import app.ui.setupNavigation
import app.util.ext.wrapFragment
import com.vallario.app.App
import com.vallario.app.databinding.FragmentCancelOrderBinding
import com.vallario.app.views.account.AccountActivity

class CancelOrderFragment : BaseFragment()
{
    private var listener: CancelOrderFragmentListener? = null
    private var orderId: String? = null
    private var binding: FragmentCancelOrderBinding by wrapFragment()

    /**
     * Lazy creation builds the view model on first use, which is the cancel tap.
     */
    private val viewModel: RewardsViewModel by lazy {
        createViewModel()
    }

    private fun createViewModel(): RewardsViewModel {
        // The factory lambda runs only when the provider holds no instance for this fragment yet.
        return ViewModelProvider(this, ViewModelFactory {
            createViewModelInstance()
        }).get(RewardsViewModel::class.java)
    }

    private fun createViewModelInstance(): RewardsViewModel {
        val m = App.instance.coreSettings.run {
            RewardsViewModel(seaModule, accountModule)
        }

        return m
    }

    private fun cancelOrder(orderId: String?) {
        // A missing order id shows the error alert and never starts loading.
        if (orderId == null) {
            return showError()
        }

        setLoading(true)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and each
        // tap adds another observer.
        viewModel.loadOrder(orderId).observe(
                viewLifecycleOwner,
                { state ->
                    handleResult(state)
                }
        )
    }

    protected fun handleResult(state: Any?) {
        setLoading(false)
        // Any state that is not a String, including null, is treated as a failure.
        if (state is String) {
            handleCancelState(state)
        } else {
            showError()
        }
    }

    private fun handleCancelState(state: Any?) {
        state?.let {
            // A successful cancellation is reported as the string "true"
            if (state == "true") {
                // The non-null assertion holds because cancelOrder only reaches loading when this
                // same field is non-null.
                listener?.onCancelOrder(orderId!!)
            } else {
                showError()
            }
        }
    }

    private fun showError() {
        val t = getString(StringResources.error_title)
        val d = getString(StringResources.error_message)

        displayCustomAlert(t, d)
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // Throwing here makes a host that lacks the listener fail at attach time rather than at
        // the first click.
        if (context is CancelOrderFragmentListener)
        {
            listener = context
        }
        else
        {
            throw ClassCastException("$context must implement CancelOrderFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Without arguments, orderId stays null and a cancel tap shows the error.
        arguments?.let {
            orderId = it.getString(ARG_ORDER_ID)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View
    {
        binding = FragmentCancelOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu)
    {
        super.onPrepareOptionsMenu(menu)
        setActionBarTitle(getString(StringResources.cancel_order_title))
        (activity as? AccountActivity)?.setupNavigation()
    }

    override fun setupWebView(savedInstanceState: Bundle?)
    {
        binding.btnCancelOrder.setOnClickListener {
            cancelOrder(orderId)
        }

        binding.btnKeepOrder.setOnClickListener {
            listener?.onCloseRequested()
        }
    }

    interface CancelOrderFragmentListener
    {
        fun onCloseRequested()
        fun onCancelOrder(orderId: String)
    }

    companion object
    {
        private const val ARG_ORDER_ID = "arg_order_id"

        // For example, newInstance("42") stores "42" under ARG_ORDER_ID, and onCreate later reads
        // it into orderId.
        fun newInstance(orderId: String) = CancelOrderFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
            }
        }
    }
}
