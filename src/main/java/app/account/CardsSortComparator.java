/*
 * Sorts stored cards so that default cards come ahead of the rest.
 */
package app.account;

import com.vallario.coreandroid.models.cards.StoredCard;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Comparator for stored card sorting, default cards first
 */

public final class CardsSortComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The arguments are swapped to reverse false-before-true order: if t is default and t2 is
        // not, compareValues(false, true) is negative, so t sorts first.
        return ComparisonsKt.compareValues(((StoredCard) t2).isDefault(), ((StoredCard) t).isDefault());
    }
}
