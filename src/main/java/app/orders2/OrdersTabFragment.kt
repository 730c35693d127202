/*
 * Hosts two order pages in a ViewPager2 with a tab strip, and sets up the host activity's toolbar.
 * TabsAdapter creates the pages as child fragments of this fragment. TabLayoutMediator then names
 * each tab by its position once it is attached.
 */
package app.orders2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabOrdersBinding
import app.res.StringResources
import app.ui.configureAccountToolbar
import app.ui.configureStatusToolbar
import app.util.ext.wrapFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.status.StatusTabActivity

class OrdersTabFragment : ConnectivitySource() {

    private var binding: TabOrdersBinding by wrapFragment(this)

    companion object {
        fun newInstance(): OrdersTabFragment = OrdersTabFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the toolbar setup that matches the host activity's type runs; any other activity gets
     * none.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? AccountActivity)?.configureAccountToolbar()
        (activity as? StatusTabActivity)?.configureStatusToolbar()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // Passing this fragment makes the pages its children. That is why OrdersFragment2 reaches
        // the outer manager through parentFragment.
        binding.viewPager.adapter = TabsAdapter(this@OrdersTabFragment)

        // Position 0 gets the first title and every other position gets the second, which matches
        // the two pages the adapter creates.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = getString(
                if (position == 0) StringResources.firstTabTitle
                else StringResources.secondTabTitle
            )
        }.attach()

    }

    inner class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * This count must stay in step with createFragment, which maps 0 to OrdersFragment and any
         * other position to OrdersFragment2.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OrdersFragment.create()
                else -> OrdersFragment2.newInstance()
            }
        }

    }
}
