/*
 * Shared implementations of List equality, indexOf and lastIndexOf for list classes in this
 * package, plus ArrayList factories. Each search uses index access when the list implements
 * RandomAccess and a ListIterator otherwise, so a linked list is walked once instead of indexed
 * from its start at every step. Equality compares sizes first, then elements in order with
 * null-aware equality.
 */
package util.collect;

import base.Checks;
import base.Equality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class Lists {
    static boolean equalsImpl(List list, Object obj) {
        // Throws if list is null; the identity check comes first, so a list equals itself without
        // being walked.
        if (obj == Checks.checkNotNull(list)) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list2 = (List) obj;
        int size = list.size();
        // Different sizes end the comparison before any element is read.
        if (size != list2.size()) {
            return false;
        }
        // Index access is used only when both lists support it.
        if (!(list instanceof RandomAccess) || !(list2 instanceof RandomAccess)) {
            return Iterators.elementsEqual(list.iterator(), list2.iterator());
        }
        for (int i = 0; i < size; i++) {
            if (!Equality.equal(list.get(i), list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    static int indexOfImpl(List list, Object obj) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, obj);
        }
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            if (Equality.equal(obj, listIterator.next())) {
                // previousIndex after next is the index of the element just returned; e.g. a match
                // on the first element returns 0.
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    private static int indexOfRandomAccess(List list, Object obj) {
        int size = list.size();
        int i = 0;
        // Null is found with ==, since calling equals on a null target would throw.
        if (obj == null) {
            while (i < size) {
                if (list.get(i) == null) {
                    return i;
                }
                i++;
            }
            return -1;
        }
        while (i < size) {
            // A non-null target calls its own equals on each element, which may be null.
            if (obj.equals(list.get(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }

    static int lastIndexOfImpl(List list, Object obj) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, obj);
        }
        // The iterator starts past the last element so that previous walks backwards.
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (Equality.equal(obj, listIterator.previous())) {
                // nextIndex after previous is the index just returned; e.g. a match at the end of
                // a four-element list returns 3.
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    private static int lastIndexOfRandomAccess(List list, Object obj) {
        if (obj == null) {
            // Scanning from the end makes the first hit the last occurrence.
            for (int size = list.size() - 1; size >= 0; size--) {
                if (list.get(size) == null) {
                    return size;
                }
            }
            return -1;
        }
        for (int size2 = list.size() - 1; size2 >= 0; size2--) {
            if (obj.equals(list.get(size2))) {
                return size2;
            }
        }
        return -1;
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    /**
     * Copies the remaining elements in iteration order, leaving the iterator used up.
     */
    public static ArrayList newArrayListFrom(Iterator it) {
        ArrayList newArrayList = newArrayList();
        Iterators.addAll(newArrayList, it);
        return newArrayList;
    }
}
