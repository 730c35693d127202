package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorThree : Comparator<ProfileAddress> {

    /**
     * Only isPrimary is compared: null, then false, then true.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o1.isPrimary, o2.isPrimary)
    }

}
