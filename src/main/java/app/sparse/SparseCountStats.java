/*
 * Sums the values of a SparseIntArray overall, for keys above 16 and for keys above 700, and
 * returns them in a Counts that can be subtracted field by field.
 */
package app.sparse;

import android.util.SparseIntArray;

public abstract class SparseCountStats {
    public static class Counts {
        int total;
        int above16;
        int above700;

        public Counts(int total, int above16, int above700) {
            this.total = total;
            this.above16 = above16;
            this.above700 = above700;
        }

        /**
         * Subtracts each field separately, e.g. (10, 7, 2) minus (4, 3, 1) gives (6, 4, 1).
         */
        public Counts minus(Counts counts) {
            int total = (this.total - counts.getTotal());
            int above16= (this.above16- counts.getAbove16());
            int above700 = (this.above700 - counts.getAbove700());
            return new Counts(total,above16,above700);
        }

        public int getAbove700() {
            return above700;
        }

        public int getAbove16() {
            return above16;
        }

        public int getTotal() {
            return total;
        }
    }

    public static Counts summarize(SparseIntArray[] map) {
        int total = 0;
        int above16 = 0;
        int above700 = 0;

        SparseIntArray intMap;
        // Only the first array element is read; a null array or a null first element yields all
        // zeros.
        if(map == null || (intMap = map[0]) == null)
            return new Counts(total,above16,above700);

        int size = intMap.size();
        int value;
        for(int i = 0; i < size; i++) {
            int key = intMap.keyAt(i);
            value = intMap.valueAt(i);
            total += value;
            // The two checks are independent, so a key above 700 counts toward both: entries
            // {10:3, 20:5, 800:2} give total 10, above16 7 and above700 2.
            if(key > 700)
                above700 += value;
            if(key > 16)
                above16 += value;
        }

        return new Counts(total,above16,above700);
    }
}
