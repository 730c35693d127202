package app.account.auth

import com.vallario.core.model.address.ProfileAddress

class AddressSortComparatorTwo : Comparator<ProfileAddress> {

    /**
     * Orders by isPrimary alone. Ties keep their input order, since sortedWith is stable.
     */
    override fun compare(o1: ProfileAddress, o2: ProfileAddress): Int {
        return compareValues(o1.isPrimary, o2.isPrimary)
    }

}
