package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorFour : Comparator<ProfileAddress> {

    /**
     * Sorts by isPrimary only. Equal entries stay in server order.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o1.isPrimary, o2.isPrimary)
    }

}
