/*
 * Shows a content view and closes itself when a mode value from the view model turns false. Back
 * presses and toolbar navigation both start observing that mode in manual form, where a true mode
 * hides the content and a false one shows it. The view model is built through an injected assisted
 * factory, so injection must finish before `viewModel` is first read. Both flow collectors run
 * only while the view is at least RESUMED.
 */
package app.quavefen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentQuaveFenBinding
import app.res.ColorStringIds
import app.util.ext.wrapFragment
import app.velmelin.QuaveFenViewModel
import app.velmelin.QuaveFenViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

class QuaveFenFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private var binding by wrapFragment<FragmentQuaveFenBinding>()

    @Inject
    lateinit var assistedFactory: QuaveFenViewModelAssistedFactory
    private val viewModel by viewModels<QuaveFenViewModel> { createViewModelFactory() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so it replaces the default back action. Because it is registered
        // with this fragment as owner, it is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                startObservingVisibility(true)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this,callback)
    }

    /**
     * Every call adds another observer to the returned LiveData. It is tied to viewLifecycleOwner,
     * so it needs a created view.
     */
    private fun startObservingVisibility(isManual : Boolean){
        viewModel.observeMode().observe(viewLifecycleOwner) { isVisible->
            applyVisibility(isManual, isVisible)
        }
    }

    private fun applyVisibility(isManual: Boolean, isVisible: Boolean) {
        // The mapping is inverted: a true value gives INVISIBLE and a false value gives VISIBLE.
        // Non-manual calls change nothing.
        if(isManual) binding.content.visibility = if(isVisible) View.INVISIBLE else View.VISIBLE
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // 2500*12L evaluates to 30000, passed as a Long.
        return QuaveFenViewModel.Factory(assistedFactory,2500*12L)
    }

    companion object{
        fun newInstance() = QuaveFenFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuaveFenBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupWindow() {
        requireActivity().window.statusBarColor = (resources.getColor(ColorStringIds.statusBarBackground, context?.theme))
        // View.VISIBLE is 0, so this clears every system UI flag.
        activity?.window?.decorView?.systemUiVisibility = View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupWindow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                // A false mode pops the parent manager's back stack.
                viewModel.modeFlow.collect{ mode->
                    if(!mode) {
                        try {
                            parentFragmentManager.popBackStack()
                        } catch (e: IllegalStateException) {
                            // the back stack can't be popped right now; ignore
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.state.collect{
                    // Passes isManual = false, so the observer is added but applyVisibility
                    // ignores its values.
                    if(it) startObservingVisibility(false)
                }
            }
        }
        // Does the same as a back press.
        binding.toolbar.setNavigationOnClickListener {
            startObservingVisibility(true)
        }
    }
}
