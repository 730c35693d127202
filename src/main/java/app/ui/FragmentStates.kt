package app.ui

import androidx.fragment.app.Fragment

/**
 * True once a fragment's screen is gone for good: it is no longer added, it is being removed, or
 * it has no view. Work that touches the view or its binding stops here.
 */
fun Fragment.isFragmentInactive(): Boolean = !isAdded || isRemoving || view == null
