/*
 * Lets the user answer yes or no to choosing a preferred store, and then either opens the store
 * search or closes. The searchState LiveData holds the choice: the two option containers write to
 * it, and an observer redraws the radio buttons and backgrounds on each change. setupWebView seeds
 * the value with yes, so the search button opens PreferredStoreFragment2 unless the user picks no,
 * in which case the button just pops this screen.
 */
package com.vallario.app.views.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.BaseFragment
import com.vallario.app.databinding.FragmentEditPreferredStoreModalBinding
import app.util.ext.fromHtml
import app.util.ext.wrapFragment
import app.res.AttrIds
import app.res.IconIds
import app.res.ResourceIds
import app.res.StringResources

class PreferredStoreFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): PreferredStoreFragment {
            return PreferredStoreFragment()
        }
    }

    /**
     * True means yes and false means no; the view reads it only through searchStateData.
     */
    private var searchState = MutableLiveData<Boolean>()

    private val searchStateData: LiveData<Boolean>
        get() = searchState

    private var binding by wrapFragment<FragmentEditPreferredStoreModalBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditPreferredStoreModalBinding.inflate(inflater, container, false)
        // Raising the root's translation Z draws it above sibling views at the same elevation.
        ViewCompat.setTranslationZ(binding.root, 1.0f)
        return binding.root
    }

    private fun closeFragment() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The back stack entry is named after the new fragment's class, so pressing back returns here;
     * with false, this fragment is simply popped.
     */
    private fun openStoreSearch(search: Boolean) {
        when (search) {
            true -> {
                val newFragment = PreferredStoreFragment2.newInstance(1)
                parentFragmentManager.commit {
                    setCustomAnimations(
                        AttrIds.enterAnim, AttrIds.exitAnim, AttrIds.exitAnim, AttrIds.popExitAnim
                    )
                    replace(ResourceIds.fragmentContainer, newFragment)
                    addToBackStack(newFragment.javaClass.simpleName)
                }
            }
            else -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * The radios and backgrounds are always set as a mirrored pair, so exactly one option looks
     * selected.
     */
    private fun bindStoreState(viewBinding: FragmentEditPreferredStoreModalBinding, store: Boolean) {
        viewBinding.apply {
            radioYesStore.isChecked = store
            radioNoStore.isChecked = !store
            val onBack = IconIds.selectedBackground
            val offBack = IconIds.unselectedBackground
            if (store) {
                layoutYes.setBackgroundResource(onBack)
                layoutNo.setBackgroundResource(offBack)
            } else {
                layoutYes.setBackgroundResource(offBack)
                layoutNo.setBackgroundResource(onBack)
            }
        }
    }

    private fun onBackClicked() {
        closeFragment()
    }

    private fun onSearchClicked() {
        // A null value, before any choice is stored, is treated as yes.
        openStoreSearch(searchState.value ?: true)
    }

    private fun onSelectNoStore() {
        searchState.setValue(false)
    }

    private fun onSelectYesStore() {
        searchState.setValue(true)
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.apply {
            toolBarText.title = getString(StringResources.preferredStoreTitle).uppercase()
            toolBarText.setNavigationOnClickListener { onBackClicked() }
            buttonSearchStores.setOnClickListener { onSearchClicked() }
            // Because the observer is tied to viewLifecycleOwner, it stops when the view is
            // destroyed.
            searchStateData.observe(viewLifecycleOwner) { state ->
                bindStoreState(this, state)
            }
            containerNo.setOnClickListener { onSelectNoStore() }
            containerYes.setOnClickListener { onSelectYesStore() }

            yesNoText.text = getString(StringResources.preferredStoreMessage).format(
                yesNoText
            ).fromHtml()

            // Seeding yes makes the observer draw the yes option as selected, and a search tap
            // opens the store search until no is picked.
            searchState.value = true
        }
    }
}
