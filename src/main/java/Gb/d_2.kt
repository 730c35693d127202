/*
 * Overrides j to return a one-item list from e_2.F.a for the b_2 from m(), passing false or true
 * depending on its c1() value, or an empty list otherwise.
 */
package Gb

import xc.n_2

class d_2(storageManager: n_2, containingClass: b_2) :
    rc.f_2(storageManager, containingClass) {

    override fun j() = when ((m() as b_2).c1()) {
        f_2.a_2.e -> {
            listOf(e_2.F.a(m() as b_2, false))
        }
        f_2.d_2.e -> {
            listOf(e_2.F.a(m() as b_2, true))
        }
        else -> {
            emptyList()
        }
    }
}
