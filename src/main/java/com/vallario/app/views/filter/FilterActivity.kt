/*
 * Presents either a filter screen or a sort screen as a modal that slides up from the bottom,
 * chosen from the launch intent's extras. The activity hands the user's choice back to its caller
 * as an activity result. FilterFragment reports through its Listener: returnFilterResult packs the
 * Filter and Sort into a RESULT_OK intent, while cancelFilter finishes without setting any result.
 */
package com.vallario.app.views.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.WinnersCircle.R
import com.vallario.coreandroid.models.Filter
import com.vallario.coreandroid.models.Sort
import activities.BaseActivity
import fragments.BaseFragment
import filter.FilterFragment
import filter.SortFragment

class FilterActivity : BaseActivity(), FilterFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)

        liveOverlay?.visibility = View.GONE
        replaceFragment(fragment = createFilterFragment())
    }

    /**
     * Overriding finish gives every exit path, whether result or cancel, the same slide-down
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }

    /**
     * The filterName extra alone selects FilterFragment. Missing list extras become empty lists
     * through orEmpty, so a launch with no extras at all opens SortFragment with two empty lists.
     */
    private fun createFilterFragment(): BaseFragment =
        if (intent.hasExtra("filterName")) {
            FilterFragment.create(
                intent.getStringExtra("filterName").orEmpty(),
                intent.getParcelableArrayListExtra("filterList").orEmpty()
            )
        } else {
            SortFragment.create(
                intent.getParcelableArrayListExtra("sort types").orEmpty(),
                intent.getParcelableArrayListExtra("more filters").orEmpty()
            )
        }

    override fun returnFilterResult(filter: Filter, sort: Sort) {

        with(Intent()) {
            putExtra("arg_filter_criteria", filter)
            putExtra("arg_sort_criteria", sort)
            setResult(RESULT_OK, this)
        }

        finish()
    }

    override fun cancelFilter() {

        finish()
    }

    companion object
}
