package app.ui2;

import com.vallario.coreandroid.models.Filter;

import java.util.List;

/**
 * Receives overflow and selection events emitted while rendering an active-filter tag row.
 */
public interface FilterListener {

    /**
     * Updates the overflow metadata for the current tag layout.
     *
     * @param overflowing whether the row currently contains more tags than fit in the collapsed height
     * @param expanded whether the row is showing the full wrapped layout
     */
    void onStateChange(Boolean overflowing, Boolean expanded);

    /**
     * Receives the updated active-filter selection after a tag is removed.
     *
     * @param filters currently selected filters after removal
     */
    void onFiltersChanged(List<? extends Filter> filters);

    /**
     * Applies Kotlin-style default-argument masks to onStateChange.
     */
    public static abstract class FilterListenerDefaults {

        /**
         * Calls {@link FilterListener#onStateChange} with {@code null} for every argument whose bit is set in the mask.
         */
        public static void onStateChangeDefaults(FilterListener listener, Boolean overflowing, Boolean expanded, int mask, Object marker) {
            // A non-null marker is always rejected, so callers pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStateChange");
            }
            listener.onStateChange((mask & 1) != 0 ? null : overflowing, (mask & 2) != 0 ? null : expanded);
        }
    }
}
