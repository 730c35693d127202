package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorThree : Comparator<ProfileAddress> {

    /**
     * Only primary is compared: the primary address first.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o2.primary, o1.primary)
    }

}
