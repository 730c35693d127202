/*
 * Keeps one boolean and implements a by casting its argument to Ib.b_2 and returning
 * TraversalUtils.childrenWithFlag with that flag.
 */
package app.sequence;

class ChildrenWithFlag implements Ic.b_2.c_2 {
    private final boolean flag;

    public ChildrenWithFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Iterable a(Object obj) {
        return TraversalUtils.childrenWithFlag(this.flag, (Ib.b_2) obj);
    }
}
