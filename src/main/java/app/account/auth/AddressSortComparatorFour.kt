package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorFour : Comparator<ProfileAddress> {

    /**
     * Sorts by primary only, the primary address first. Equal entries stay in server order.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o2.primary, o1.primary)
    }

}
