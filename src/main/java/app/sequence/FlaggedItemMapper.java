/*
 * Keeps one boolean and implements invoke by casting its argument to Ib.b_2 and returning
 * TraversalUtils.mapFlaggedItem with that flag.
 */
package app.sequence;

import rb.l_2;

class FlaggedItemMapper implements l_2 {
    private final boolean flag;

    public FlaggedItemMapper(boolean flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke(Object obj) {
        return TraversalUtils.mapFlaggedItem(this.flag, (Ib.b_2) obj);
    }
}
