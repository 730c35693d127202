/*
 * Has no fields, so the shared instance can be reused. Its a method casts the argument to s0_2 and
 * returns TraversalUtils.itemChildren of it.
 */
package app.sequence;

import Ib.s0_2;

class ItemChildrenMapper implements Ic.b_2.c_2 {
    public static final ItemChildrenMapper instance = new ItemChildrenMapper();

    public ItemChildrenMapper() {
    }

    @Override
    public Iterable a(Object obj) {
        return TraversalUtils.itemChildren((s0_2) obj);
    }
}
