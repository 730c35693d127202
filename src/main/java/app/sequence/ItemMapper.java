/*
 * Has no fields; invoke casts its argument to m_2 and returns TraversalUtils.mapItem of it.
 */
package app.sequence;

import Ib.m_2;

import rb.l_2;

class ItemMapper implements l_2 {
    public static final ItemMapper instance = new ItemMapper();

    public ItemMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return TraversalUtils.mapItem((m_2) obj);
    }
}
