package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorTwo : Comparator<ProfileAddress> {

    /**
     * Orders by primary alone, the primary address first. Ties keep their input order, since sortedWith is stable.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o2.primary, o1.primary)
    }

}
