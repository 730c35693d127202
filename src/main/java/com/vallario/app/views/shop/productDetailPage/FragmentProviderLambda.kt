/*
 * A function that returns the same fragment, captured at construction, on every call.
 */
package com.vallario.app.views.shop.productDetailPage

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : () -> Fragment {

    override operator fun invoke(): Fragment {
        return fragment
    }
}
