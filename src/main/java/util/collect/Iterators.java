/*
 * Static helpers over iterators: draining one into a collection, comparing two element by element
 * with null-aware equality, and wrapping one value as a single-use iterator. The helpers advance
 * the iterators they are given, so those iterators are used up afterwards.
 */
package util.collect;

import base.Checks;
import base.Equality;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class Iterators {
    /**
     * Returns true if any add changed the collection; e.g. adding 1, 1 to an empty set returns
     * true although only one element is stored.
     */
    public static boolean addAll(Collection collection, Iterator it) {
        Checks.checkNotNull(collection);
        Checks.checkNotNull(it);
        boolean modified = false;
        while (it.hasNext()) {
            modified |= collection.add(it.next());
        }
        return modified;
    }

    public static boolean elementsEqual(Iterator it, Iterator it2) {
        while (it.hasNext()) {
            if (!it2.hasNext()) {
                return false;
            }
            if (!Equality.equal(it.next(), it2.next())) {
                return false;
            }
        }
        // Both iterators must run out together, so a longer second iterator makes them unequal.
        return !it2.hasNext();
    }

    public static ReadOnlyIterator singletonIterator(final Object obj) {
        return new ReadOnlyIterator() {
            boolean done;

            @Override
            public boolean hasNext() {
                return !this.done;
            }

            @Override
            public Object next() {
                // The value, even null, is returned once; a second call to next throws.
                if (this.done) {
                    throw new NoSuchElementException();
                }
                this.done = true;
                return obj;
            }
        };
    }
}
