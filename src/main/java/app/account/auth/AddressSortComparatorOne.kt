package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorOne : Comparator<ProfileAddress> {

    /**
     * Compares only primary: the primary address sorts first.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o2.primary, o1.primary)
    }

}
