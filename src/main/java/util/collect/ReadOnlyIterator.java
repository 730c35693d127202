package util.collect;

import java.util.Iterator;

/**
 * An iterator whose remove() always throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {
    protected ReadOnlyIterator() {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
